package app.bible.ui;

import com.gallerel.theholybible.frags.BibleF;
import com.google.android.material.slider.Slider;

/**
 * Holds a single BibleF reference and nothing else.
 */
public final class FontSizeListener implements Slider.OnChangeListener {
    public final BibleF fragment;

    public FontSizeListener(BibleF fragment) {
        this.fragment = fragment;
    }

    /**
     * The font size slider: the reader's text takes the new size at once; the font sheet's apply
     * button saves it.
     */
    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        fragment.fontSize = value;
        fragment.adapter.notifyDataSetChanged();
    }
}
