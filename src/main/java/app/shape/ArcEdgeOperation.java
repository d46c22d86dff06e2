/*
 * Writes a corner into a ShapePath. The radius is interpolation times radiusToMeasure. The path is
 * reset at (0, radius) with angles 180 and 90, then a straight line is drawn to (radius, 0).
 */
package app.shape;

import com.google.android.material.shape.ShapePath;

import geometry.PathOperation;

public final class ArcEdgeOperation extends PathOperation {

    @Override
    public final void addArc(
            ShapePath shapePath,
            float interpolation,
            float radiusToMeasure
    ) {

        float angle = 90.0F;
        float radius = interpolation * radiusToMeasure;

        shapePath.reset(
                0.0F,
                radius,
                180.0F,
                angle
        );

        // sin(90°) is 1, so xValue equals the scaled radius; for example, interpolation 0.5 and
        // radiusToMeasure 20 give 10.
        float xValue =
                (float) (Math.sin(
                        Math.toRadians(90.0D))
                        * (double) radiusToMeasure
                        * (double) interpolation);

        // sin(0°) is 0, so yValue is 0 for any input.
        float yValue =
                (float) (Math.sin(Math.toRadians(0.0D))
                        * (double) radiusToMeasure
                        * (double) interpolation);

        shapePath.lineTo(xValue, yValue);
    }
}
