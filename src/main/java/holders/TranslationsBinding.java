/*
 * Holds the translations screen's views in public, non-final fields; the constructor ignores its
 * argument, so every field is null until assigned after inflation.
 */
package holders;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of fragment_translations.
 */
public final class TranslationsBinding {
    public ScrollView root;
    public TextView currentName;
    public TextInputLayout translationInputLayout;
    public CircularProgressIndicator progressIndicator;
    public LinearLayout downloadLayout;
    public TextView errorTxt;
    /**
     * RetryClickListener hides errorLyt and shows downloadLayout before starting a new CheckTask,
     * so both must be set before retry can be tapped.
     */
    public FlexboxLayout errorLyt;
    public TextView progressText;
    public MaterialCardView translationCard;
    public MaterialButton errorRetryBtn;
    public MaterialButton downloadButton;
    /** Opens the reader. */
    public MaterialButton readButton;

    /**
     * The argument is not used.
     */
    public TranslationsBinding(int kind) {
    }
}
