// Stand-in for the QuadFlask colour picker's lightness slider (not served); small working replacement used by BibleMenuClickListener's colour dialog.
package sliders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import colorwheel.ColorWheelView;

/** Fades from black to the wheel's colour at full lightness; the handle sets the lightness. */
public class LightnessBar extends SliderBar {

    public LightnessBar(Context context) {
        super(context);
    }

    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        float lightness = hsv[2];
        hsv[2] = 1f;
        show(Color.HSVToColor(hsv), lightness);
    }

    @Override
    protected void drawBar(Canvas canvas, RectF bar) {
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, Color.BLACK, color, Shader.TileMode.CLAMP));
        canvas.drawRect(bar, barPaint);
    }

    @Override
    protected void apply(ColorWheelView wheel, float value) {
        wheel.lightnessValue = value;
    }
}
