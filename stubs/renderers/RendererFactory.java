// Stand-in for the QuadFlask colour picker's renderer factory (not served); small working replacement used by BibleMenuClickListener's colour dialog.
package renderers;

import com.flask.colorpicker.ColorPickerView$WHEEL_TYPE;

import wheelrender.WheelRenderer;

public final class RendererFactory {

    /** The flower renderer, whose dots grow towards the rim into petals, or the plain circle one. */
    public static WheelRenderer create(ColorPickerView$WHEEL_TYPE type) {
        if (type == ColorPickerView$WHEEL_TYPE.FLOWER) {
            return new WheelRenderer() {
                @Override
                protected float dotRadius(float saturation, float step) {
                    return step * (0.25f + 0.5f * saturation);
                }
            };
        }
        return new WheelRenderer() {
            @Override
            protected float dotRadius(float saturation, float step) {
                return step * 0.4f;
            }
        };
    }
}
