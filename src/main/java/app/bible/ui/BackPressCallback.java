package app.bible.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

/**
 * Back-press handling of the app's screens, chosen by kind. Kind 2 is the home screen: back leaves
 * the app. Kinds 3 and 4 leave a prayer screen (Prayer2F, PrayerF) after the interstitial ad. Kind
 * 5 closes the book picker, keeping a chapter picked there.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Fragment fragment;
    public final int kind;

    public BackPressCallback(Fragment fragment, int kind) {
        super(true);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 2:
                fragment.requireActivity().finish();
                break;
            case 3:
            case 4:
                ((BibleBaseFragment) fragment).showInterstitialAd();
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
                break;
            case 5:
                ChapterSelectFragment picker = (ChapterSelectFragment) fragment;
                picker.sendChapterResult(picker.chapter);
                break;
        }
    }
}
