package views;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_prayer2. prev shows another prayer, next shares it; prayerText is the same
 * view as danlas.
 */
public final class Prayer2Binding {
    public MaterialButton prev;
    public TextView danlas;
    public TextView prayerText;
    public FrameLayout adView;
    public MaterialButton next;
}
