/*
 * Holds the verse-of-the-day card's views, fixed once built; LandingBinding carries one as its
 * dailyCard.
 */
package cards;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the verse-of-the-day card.
 */
public final class DailyCardBinding {
    public final TextView titleView;
    public final MaterialButton button;
    public final ImageView image;
    public final MaterialCardView card;
    public final TextView date;
    public final int kind;

    /**
     * Each argument is stored as given and none is checked for null; the two TextViews must come
     * title first, then date, because a swap still compiles.
     */
    public DailyCardBinding(TextView titleView, MaterialButton button, ImageView image, MaterialCardView card, TextView date, int kind) {
        this.titleView = titleView;
        this.button = button;
        this.image = image;
        this.card = card;
        this.date = date;
        this.kind = kind;
    }
}
