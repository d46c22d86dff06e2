// Stand-in for the QuadFlask colour picker's hex-text watcher (not served); small working replacement used by BibleMenuClickListener's colour dialog.
package colorwheel;

import android.text.Editable;
import android.text.TextWatcher;

/** Watches the wheel's hex text field; the colour dialog shows none, so it does nothing. */
public final class ColorWheelCallback implements TextWatcher {

    public final ColorWheelView view;

    public ColorWheelCallback(ColorWheelView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
