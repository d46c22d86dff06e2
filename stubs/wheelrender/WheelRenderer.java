// Stand-in for the QuadFlask colour picker's wheel renderer (not served); small working replacement used by BibleMenuClickListener's colour dialog.
package wheelrender;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

/**
 * Draws a wheel of density rings of dots: hue goes round, saturation grows from 0 at the centre
 * to 1 on the outer ring, and every dot has the given lightness (HSV value) and alpha.
 */
public abstract class WheelRenderer {

    /** The radius of a dot of the given saturation, for rings step pixels apart. */
    protected abstract float dotRadius(float saturation, float step);

    /** Draws the dots and adds each one to circles as {x, y, hue, saturation}. */
    public void draw(Canvas canvas, Paint paint, List<float[]> circles, float cx, float cy, float radius,
                     int density, float lightness, float alpha) {
        float step = radius / density;
        for (int ring = 0; ring < density; ring++) {
            float saturation = ring / (density - 1f);
            int count = ring == 0 ? 1 : 6 * ring;
            for (int i = 0; i < count; i++) {
                float hue = 360f * i / count;
                double angle = Math.toRadians(hue);
                float x = cx + (float) (ring * step * Math.cos(angle));
                float y = cy - (float) (ring * step * Math.sin(angle));
                paint.setColor(Color.HSVToColor((int) (alpha * 255), new float[]{hue, saturation, lightness}));
                canvas.drawCircle(x, y, dotRadius(saturation, step), paint);
                circles.add(new float[]{x, y, hue, saturation});
            }
        }
    }
}
