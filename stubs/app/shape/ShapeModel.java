// Stand-in for the shape model that Material's MaterialShapeDrawableState holds; only what dead code in app/shape/ references.
package app.shape;

public class ShapeModel {
}
