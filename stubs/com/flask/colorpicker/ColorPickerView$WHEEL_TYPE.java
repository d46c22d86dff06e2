// Stand-in for the QuadFlask colour picker's wheel type (not served); small working replacement used by BibleMenuClickListener's colour dialog.
package com.flask.colorpicker;

/** The wheel's look: petals that grow towards the rim, or plain dots of one size. */
public enum ColorPickerView$WHEEL_TYPE {
    FLOWER,
    CIRCLE
}
