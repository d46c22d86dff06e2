// Stand-in for the QuadFlask colour picker's positive-button listener (not served); small working replacement used by BibleMenuClickListener's colour dialog.
package colordialog;

import android.content.DialogInterface;

import colorwheel.ColorWheelView;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

/** Hands the wheel's colour to the callback when the positive button is pressed. */
public final class ColorPickClickListener implements DialogInterface.OnClickListener {

    public final ColorPickerDialogBuilder builder;

    public final ColorPickCallback callback;

    public ColorPickClickListener(ColorPickerDialogBuilder builder, ColorPickCallback callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ColorWheelView wheel = (ColorWheelView) builder.colorPickerView;
        callback.onClick(dialog, wheel.getSelectedColor(), wheel.getAllColors());
    }
}
