// Stand-in for the QuadFlask colour picker's alpha slider (not served); small working replacement used by BibleMenuClickListener's colour dialog.
package sliders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import colorwheel.ColorWheelView;

/** Fades from transparent to the wheel's colour over a grey check pattern; the handle sets the alpha. */
public class AlphaBar extends SliderBar {

    public Paint patternPaint;

    public AlphaBar(Context context) {
        super(context);
    }

    public void setColor(int color) {
        show(color | 0xFF000000, Color.alpha(color) / 255f);
    }

    @Override
    protected void drawBar(Canvas canvas, RectF bar) {
        float square = bar.height() / 2;
        for (int i = 0; bar.left + i * square < bar.right; i++) {
            for (int j = 0; j < 2; j++) {
                patternPaint.setColor((i + j) % 2 == 0 ? Color.LTGRAY : Color.WHITE);
                float left = bar.left + i * square;
                canvas.drawRect(left, bar.top + j * square, Math.min(left + square, bar.right), bar.top + (j + 1) * square, patternPaint);
            }
        }
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, color & 0x00FFFFFF, color, Shader.TileMode.CLAMP));
        canvas.drawRect(bar, barPaint);
    }

    @Override
    protected void apply(ColorWheelView wheel, float value) {
        wheel.alphaValue = value;
    }
}
