// Stand-in for the QuadFlask colour picker's slider base (not served); small working replacement used by BibleMenuClickListener's colour dialog.
package sliders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import colorwheel.ColorWheelView;

/** A horizontal bar with a round handle; dragging the handle sets a value from 0 to 1 on the wheel. */
public abstract class SliderBar extends View {

    public Paint barPaint;

    public Paint handlePaint;

    /** Set by the dialog's builder; a view's own canvas has nothing beneath to erase. */
    public Paint clearPaint;

    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The wheel this bar sets, linked by the wheel. */
    public ColorWheelView wheel;

    /** The colour at the bar's full end. */
    protected int color = Color.WHITE;

    protected float value = 1f;

    private boolean showBorder;

    protected SliderBar(Context context) {
        super(context);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** Shows the colour at the bar's full end and puts the handle at value. */
    public void show(int color, float value) {
        this.color = color;
        this.value = value;
        invalidate();
    }

    /** Draws the bar itself into the given rectangle. */
    protected abstract void drawBar(Canvas canvas, RectF bar);

    /** Hands the new value to the wheel. */
    protected abstract void apply(ColorWheelView wheel, float value);

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        RectF bar = new RectF(height / 2, height / 4, getWidth() - height / 2, height * 3 / 4);
        drawBar(canvas, bar);
        if (showBorder) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.GRAY);
            canvas.drawRect(bar, borderPaint);
        }
        float x = bar.left + value * bar.width();
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setColor(Color.WHITE);
        canvas.drawCircle(x, height / 2, height / 3, handlePaint);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(height / 12);
        handlePaint.setColor(Color.DKGRAY);
        canvas.drawCircle(x, height / 2, height / 3, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float start = getHeight() / 2f;
        value = Math.max(0f, Math.min(1f, (event.getX() - start) / (getWidth() - 2 * start)));
        if (wheel != null) {
            apply(wheel, value);
            wheel.updateSliders();
        }
        invalidate();
        return true;
    }
}
