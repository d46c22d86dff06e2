/*
 * Builds a corner from three points centred on interpolation. The path resets at one side point,
 * rises to a peak at (interpolation, -(√2·r − r)) and drops to the mirrored side point, where r is
 * the stored radius. The angle and radiusToMeasure arguments are not used.
 */
package app.shape;

import com.google.android.material.shape.ShapePath;

public final class RoundedCornerTreatment extends CornerTreatment {

    /* ========================== Fields ========================== */

    public final float radius;

    /* ========================== Constructor ========================== */

    public RoundedCornerTreatment(float radius) {
        super(0);
        // The stored radius is 0.001 below the value given; for example, 10 becomes 9.999.
        this.radius = radius - 0.001F;
    }

    /* ========================== Corner Rendering ========================== */

    @Override
    public final void addCorner(
            float angle,
            float interpolation,
            float radiusToMeasure,
            ShapePath shapePath
    ) {

        float r = radius;

        // Equals r·√2/2; for r = 10 this is about 7.071, the horizontal distance from the peak to
        // each side point.
        float halfDiagonal =
                (float) (Math.sqrt(2.0D) * (double) r / 2.0D);

        // For r = 10 this is 14.142 − 10 ≈ 4.142, the height of the peak above y = 0.
        float sqrt2RMinusR =
                (float) (Math.sqrt(2.0D) * (double) r
                        - (double) r);

        // The root of r² − r²/2 is r·√2/2, so offset equals halfDiagonal. For r = 10, the side
        // points sit at y ≈ −4.142 + 7.071 ≈ 2.929.
        float offset =
                (float) Math.sqrt(
                        Math.pow((double) r, 2.0D)
                                - Math.pow(
                                (double) halfDiagonal,
                                2.0D
                        )
                );

        shapePath.reset(
                interpolation - halfDiagonal,
                -sqrt2RMinusR + offset,
                270.0F,
                0.0F
        );

        shapePath.lineTo(interpolation, -sqrt2RMinusR);

        shapePath.lineTo(
                interpolation + halfDiagonal,
                -sqrt2RMinusR + offset
        );
    }
}
