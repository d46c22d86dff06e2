/*
 * Holds the prayer screen's views, fixed at construction; FragmentTask kind 7 loads Prayer2F's
 * banner into adView.
 */
package layouts;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_prayer. adView is the banner container.
 */
public final class PrayerBinding {
    public final FrameLayout root;
    public final MaterialButton amenButton;
    public final FrameLayout adView;
    public final TextView verseText;

    /**
     * root and adView are both FrameLayouts, so passing them swapped compiles but puts the banner
     * in the wrong view.
     */
    public PrayerBinding(FrameLayout root, MaterialButton amenButton, FrameLayout adView, TextView verseText) {
        this.root = root;
        this.amenButton = amenButton;
        this.adView = adView;
        this.verseText = verseText;
    }
}
