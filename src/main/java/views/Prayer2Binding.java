package views;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_prayer2. anotherButton shows another prayer, shareButton shares it.
 */
public final class Prayer2Binding {
    public MaterialButton anotherButton;
    public TextView prayerText;
    public FrameLayout adView;
    public MaterialButton shareButton;
}
