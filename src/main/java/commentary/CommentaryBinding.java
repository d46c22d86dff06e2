/*
 * Holds the commentary screen's views in public, non-final fields that stay null until whoever
 * inflates the layout assigns them.
 */
package commentary;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_commentary.
 */
public final class CommentaryBinding {
    public LinearLayout root;
    public FrameLayout commentaryLayout;
    public MaterialButton readButton;
    public MaterialButton shareButton;
    public TextView subtitleText;
    public TextView bodyText;
    public TextView titleText;
}
