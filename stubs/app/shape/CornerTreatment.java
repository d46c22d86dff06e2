// Stand-in for Material's EdgeTreatment as the shrinker merged it (an int tag in its constructor);
// only what dead code in app/shape/ references.
package app.shape;

import com.google.android.material.shape.ShapePath;

public abstract class CornerTreatment {
    public CornerTreatment(int kind) {
    }

    public abstract void addCorner(float angle, float interpolation, float radiusToMeasure, ShapePath shapePath);
}
