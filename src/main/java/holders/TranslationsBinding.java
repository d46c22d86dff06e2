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
 * Views of fragment_translations. The listeners read some of them under a second name: currentCard
 * and selectedCard are downloadCard, currentName and selectedName are downloadedTxt,
 * fallbackLayout and downloadLayout are progressLyt, selectButton and downloadButton are
 * downloadBtn, translationInputLayout is downloadedLyt and progressText is progressTxt.
 */
public final class TranslationsBinding {
    public ScrollView root;
    public TextView downloadedTxt, currentName, selectedName;
    public TextInputLayout downloadedLyt, translationInputLayout;
    public CircularProgressIndicator progressIndicator;
    public LinearLayout progressLyt, fallbackLayout, downloadLayout;
    public TextView errorTxt;
    public FlexboxLayout errorLyt;
    public TextView progressTxt, progressText;
    public MaterialCardView downloadCard, currentCard, selectedCard;
    public MaterialButton errorRetryBtn;
    public MaterialButton downloadBtn, selectButton, downloadButton;
    /** Opens the reader. */
    public MaterialButton deleteBtn;

    /**
     * The argument is not used.
     */
    public TranslationsBinding(int kind) {
    }
}
