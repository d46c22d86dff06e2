/*
 * Holds the home screen's views, fixed at construction, including the nested daily card's binding;
 * FragmentTask kind 6 loads the home banner into dailyContainer.
 */
package landing;

import android.widget.FrameLayout;
import android.widget.TextView;

import cards.DailyCardBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the home screen.
 */
public final class LandingBinding {
    public final FrameLayout root;
    public final TextView prayerLink;
    public final TextView readLink;
    public final TextView notesLink;
    public final MaterialButton bibleButton;
    public final MaterialButton continueButton;
    public final FrameLayout dailyContainer;
    public final MaterialButton startButton;
    public final DailyCardBinding dailyCard;

    /**
     * Arguments are stored in order with no null check; the three TextViews, the three
     * MaterialButtons and the two FrameLayouts each share a type, so swapping two of one type
     * compiles but wires the wrong view.
     */
    public LandingBinding(FrameLayout root, TextView prayerLink, TextView readLink, TextView notesLink, MaterialButton bibleButton, MaterialButton continueButton, FrameLayout dailyContainer, MaterialButton startButton, DailyCardBinding dailyCard) {
        this.root = root;
        this.prayerLink = prayerLink;
        this.readLink = readLink;
        this.notesLink = notesLink;
        this.bibleButton = bibleButton;
        this.continueButton = continueButton;
        this.dailyContainer = dailyContainer;
        this.startButton = startButton;
        this.dailyCard = dailyCard;
    }
}
