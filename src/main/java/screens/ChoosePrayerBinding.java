/*
 * Holds the prayer chooser's views as final fields that the constructor sets once, covering its
 * loading, error and list views.
 */
package screens;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of fragment_choose_prayer.
 */
public final class ChoosePrayerBinding {
    public final FrameLayout root;
    public final FrameLayout loadingLayout;
    public final TextView statusText;
    public final LinearLayout errorLayout;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialCardView cardView;
    public final RecyclerView recyclerView;
    public final TextView progressText;
    public final MaterialButton retryButton;

    /**
     * Arguments are stored in order with no null check; root and loadingLayout are both
     * FrameLayouts and statusText and progressText are both TextViews, so a swap within either
     * pair compiles but binds the wrong view.
     */
    public ChoosePrayerBinding(FrameLayout root, FrameLayout loadingLayout, TextView statusText,
            LinearLayout errorLayout, CircularProgressIndicator progressIndicator, MaterialCardView cardView,
            RecyclerView recyclerView, TextView progressText, MaterialButton retryButton) {
        this.root = root;
        this.loadingLayout = loadingLayout;
        this.statusText = statusText;
        this.errorLayout = errorLayout;
        this.progressIndicator = progressIndicator;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.progressText = progressText;
        this.retryButton = retryButton;
    }
}
