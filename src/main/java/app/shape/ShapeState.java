package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Holds the settings a ShapeDrawable is built from, shared through Drawable.ConstantState. One
 * constructor copies another state's values field by field. The other starts from defaults with
 * only a ShapeModel. newDrawable passes this state to a new ShapeDrawable that is marked dirty.
 */
public class ShapeState extends Drawable.ConstantState {

    /* ========================== Fields ========================== */

    public ShapeModel shape;

    public ColorStateList tint;
    public ColorStateList backgroundTint;
    public ColorStateList strokeTint;
    public ColorStateList overlayTint;

    public PorterDuff.Mode tintMode;

    public float elevation;
    public float scaleX;
    public float scaleY;
    public float rotation;
    public float translationX;
    public float radius;

    public int alpha;
    public int height;
    public int strokeWidth;
    public int inset;
    public int width;

    public boolean autoMirror;

    public Rect padding;
    public Paint.Style paintStyle;

    public ShapeAppearanceModel shapeAppearance;

    /* ========================== Constructors ========================== */

    public ShapeState(ShapeState other) {

        // Defaults are set first and then overwritten by the copies below. Every field ends up
        // taken from other, except padding, which stays null when other has none.
        tint = null;
        backgroundTint = null;
        strokeTint = null;
        overlayTint = null;

        tintMode = PorterDuff.Mode.SRC_IN;

        scaleX = 1.0F;
        scaleY = 1.0F;

        alpha = 255;

        rotation = 0.0F;
        translationX = 0.0F;
        radius = 0.0F;

        width = 0;
        height = 0;
        strokeWidth = 0;
        inset = 0;

        padding = null;

        autoMirror = false;

        paintStyle = Paint.Style.FILL_AND_STROKE;

        // shape, shapeAppearance and the ColorStateList fields are assigned by reference, so both
        // states point at the same objects.
        shape = other.shape;
        shapeAppearance = other.shapeAppearance;

        elevation = other.elevation;

        tint = other.tint;
        backgroundTint = other.backgroundTint;
        tintMode = other.tintMode;
        overlayTint = other.overlayTint;

        alpha = other.alpha;

        scaleX = other.scaleX;
        strokeWidth = other.strokeWidth;
        width = other.width;

        autoMirror = other.autoMirror;
        scaleY = other.scaleY;

        rotation = other.rotation;
        translationX = other.translationX;
        radius = other.radius;

        height = other.height;
        inset = other.inset;

        strokeTint = other.strokeTint;
        paintStyle = other.paintStyle;

        // padding gets its own Rect, so changing one state's padding does not alter the other's.
        if (other.padding != null) {
            padding = new Rect(other.padding);
        }
    }

    /**
     * Starts with alpha 255, scale 1 on both axes, SRC_IN tint mode and FILL_AND_STROKE style.
     * shapeAppearance is null, and elevation keeps the float default of 0.
     */
    public ShapeState(ShapeModel shape) {

        tint = null;
        backgroundTint = null;
        strokeTint = null;
        overlayTint = null;

        tintMode = PorterDuff.Mode.SRC_IN;

        scaleX = 1.0F;
        scaleY = 1.0F;

        alpha = 255;

        rotation = 0.0F;
        translationX = 0.0F;
        radius = 0.0F;

        width = 0;
        height = 0;
        strokeWidth = 0;
        inset = 0;

        padding = null;

        autoMirror = false;

        paintStyle = Paint.Style.FILL_AND_STROKE;

        this.shape = shape;
        shapeAppearance = null;
    }

    /* ========================== Required Overrides ========================== */

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 reports that this state depends on no configuration changes.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // Each call builds a separate ShapeDrawable around this state object.
        ShapeDrawable drawable =
                new ShapeDrawable(this);
        drawable.dirty = true;
        return drawable;
    }
}
