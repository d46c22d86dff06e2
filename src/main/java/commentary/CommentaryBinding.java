package commentary;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_commentary. markReadButton is the same button as readButton.
 */
public final class CommentaryBinding {
    public LinearLayout root;
    public FrameLayout layout;
    public MaterialButton readButton;
    public MaterialButton markReadButton;
    public MaterialButton shareButton;
    public TextView subtitleText;
    public TextView bodyText;
    public TextView titleText;
}
