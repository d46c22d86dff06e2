package timer;

import android.os.CountDownTimer;

import com.gallerel.theholybible.frags.Prayer2F;

/**
 * Started when the reader asks for another prayer: once the time is up, and while the screen is
 * still shown, the in-app review is requested.
 */
public final class PrayerTimer extends CountDownTimer {
    public final Prayer2F fragment;

    public PrayerTimer(Prayer2F fragment, long millis) {
        super(millis, millis);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (fragment.isAdded()) {
            fragment.requestInAppReview();
        }
    }
}
