// Stand-in for the QuadFlask colour picker's dialog builder (not served): only the state that
// BibleMenuClickListener's colour dialog keeps on it, a small working replacement.
package com.flask.colorpicker.builder;

/** The colour picker builder's state: the wheel, the lightness bar and the alpha bar. */
public final class ColorPickerDialogBuilder {

    public final int kind;

    public Object colorPickerView;

    public Object lightnessSlider;

    public Object alphaSlider;

    public ColorPickerDialogBuilder(int kind) {
        this.kind = kind;
    }
}
