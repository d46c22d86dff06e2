// Stand-in for the QuadFlask colour picker's wheel view (not served); small working replacement used by BibleMenuClickListener's colour dialog.
package colorwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import sliders.AlphaBar;
import sliders.LightnessBar;
import wheelrender.WheelRenderer;

/**
 * A colour wheel: a touch picks the nearest dot's hue and saturation, the lightness and alpha bars
 * set the rest. Its builder sets the public fields right after construction.
 */
public class ColorWheelView extends View {

    public int density;

    public float lightnessValue;

    public float alphaValue;

    public Integer[] initialColors;

    public int colorSelection;

    public Paint wheelPaint;

    public Paint selectorPaint;

    public Paint alphaPatternPaint;

    /** The dots last drawn, each {x, y, hue, saturation}. */
    public ArrayList<float[]> circles;

    /** Colour listeners; the dialog adds none and reads the colour when its button is pressed. */
    public ArrayList<Object> listeners;

    public ColorWheelCallback callback;

    public int initialColor;

    public int textColor;

    public int alphaSliderViewId;

    public int lightnessSliderViewId;

    private WheelRenderer renderer;

    private float hue;

    private float saturation;

    private boolean showBorder;

    private LightnessBar lightnessSlider;

    private AlphaBar alphaSlider;

    public ColorWheelView(Context context) {
        super(context);
    }

    public void setRenderer(WheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setColor(int color, boolean updateSliders) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        lightnessValue = hsv[2];
        alphaValue = Color.alpha(color) / 255f;
        if (updateSliders) {
            updateSliders();
        } else {
            invalidate();
        }
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(LightnessBar lightnessSlider) {
        this.lightnessSlider = lightnessSlider;
        lightnessSlider.wheel = this;
        updateSliders();
    }

    public void setAlphaSlider(AlphaBar alphaSlider) {
        this.alphaSlider = alphaSlider;
        alphaSlider.wheel = this;
        updateSliders();
    }

    public int getSelectedColor() {
        return Color.HSVToColor((int) (alphaValue * 255), new float[]{hue, saturation, lightnessValue});
    }

    /** The picker's colour slots, the selected one holding the current colour. */
    public Integer[] getAllColors() {
        initialColors[colorSelection] = getSelectedColor();
        return initialColors;
    }

    /** Shows the current hue and saturation on the bars, at full lightness on the lightness bar. */
    public void updateSliders() {
        float[] hsv = {hue, saturation, 1f};
        if (lightnessSlider != null) {
            lightnessSlider.show(Color.HSVToColor(hsv), lightnessValue);
        }
        hsv[2] = lightnessValue;
        if (alphaSlider != null) {
            alphaSlider.show(Color.HSVToColor(hsv), alphaValue);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width
                : MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? height : Math.min(width, height);
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.95f;
        // A grey backdrop, so that a transparent colour shows as such.
        alphaPatternPaint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, alphaPatternPaint);
        circles.clear();
        renderer.draw(canvas, wheelPaint, circles, cx, cy, radius, density, lightnessValue, alphaValue);
        if (showBorder) {
            selectorPaint.setStyle(Paint.Style.STROKE);
            selectorPaint.setStrokeWidth(2f);
            selectorPaint.setColor(Color.GRAY);
            canvas.drawCircle(cx, cy, radius, selectorPaint);
        }
        // The selector: a ring round the chosen dot, white inside black so it shows on any colour.
        double angle = Math.toRadians(hue);
        float distance = saturation * (radius - radius / density);
        float x = cx + (float) (distance * Math.cos(angle));
        float y = cy - (float) (distance * Math.sin(angle));
        float size = radius / density;
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(size / 3);
        selectorPaint.setColor(Color.BLACK);
        canvas.drawCircle(x, y, size, selectorPaint);
        selectorPaint.setStrokeWidth(size / 6);
        selectorPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, size, selectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] nearest = null;
        double best = Double.MAX_VALUE;
        for (float[] circle : circles) {
            double distance = Math.hypot(circle[0] - event.getX(), circle[1] - event.getY());
            if (distance < best) {
                best = distance;
                nearest = circle;
            }
        }
        if (nearest == null) {
            return false;
        }
        hue = nearest[2];
        saturation = nearest[3];
        updateSliders();
        return true;
    }
}
