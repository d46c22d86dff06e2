package tasks;

import android.widget.FrameLayout;

import app.bible.ui.BibleBaseFragment;

import com.gallerel.theholybible.frags.LandingF;

/**
 * Work a screen posts to run once its views are laid out, chosen by kind. Kind 6 loads the home
 * screen's banner into its container.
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
        }
    }
}
