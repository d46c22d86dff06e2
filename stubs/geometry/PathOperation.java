// Stand-in for Material's corner path operation as the shrinker merged it (a CornerTreatment with a fixed angle);
// only what dead code in app/shape/ references.
package geometry;

import com.google.android.material.shape.ShapePath;

public abstract class PathOperation {
    public abstract void addArc(ShapePath shapePath, float interpolation, float radiusToMeasure);
}
