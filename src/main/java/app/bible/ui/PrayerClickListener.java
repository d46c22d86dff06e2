/*
 * Handles the prayer screen's two buttons by mode. Mode 0 replaces the shown prayer with a random
 * one and, while the fragment is attached, starts a PrayerTimer with 3000. Any other mode shares
 * the text currently on screen.
 */
package app.bible.ui;

import android.view.View;
import android.widget.TextView;

import com.gallerel.theholybible.frags.Prayer2F;

import timer.PrayerTimer;

public final class PrayerClickListener implements View.OnClickListener {
    public final int mode;
    public final Prayer2F fragment;

    public PrayerClickListener(Prayer2F fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Prayer2F fragment = this.fragment;
                ((TextView) fragment.binding.prayerText).setText(
                                fragment.getRandomPrayerText());
                if (fragment.isAdded()) {
                    new PrayerTimer(fragment, 3000).start();
                }
                return;
            default:
                Prayer2F prayerFragment = this.fragment;
                // The share reads the TextView, so it sends whatever prayer is displayed now,
                // including one just set by mode 0.
                prayerFragment.shareText(
                        ((TextView) prayerFragment.binding.prayerText)
                                .getText()
                                .toString());
        }
    }
}
