package tasks;

import android.widget.FrameLayout;

import app.bible.ui.BibleBaseFragment;

import com.gallerel.theholybible.frags.LandingF;
import com.gallerel.theholybible.frags.Prayer2F;

/**
 * Work a screen posts to run once its views are laid out, chosen by kind. Kind 6 loads the home
 * screen's banner into its container, kind 7 the prayer screen's (Prayer2F).
 */
public final class FragmentTask implements Runnable {
    public final BibleBaseFragment fragment;
    public final int kind;

    public FragmentTask(BibleBaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                LandingF landing = (LandingF) this.fragment;
                landing.loadBannerAd((FrameLayout) landing.binding.dailyContainer, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", 10, true);
                break;
            case 7:
                Prayer2F prayer = (Prayer2F) this.fragment;
                prayer.loadBannerAd(prayer.binding.adView, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", 0, false);
                break;
        }
    }
}
