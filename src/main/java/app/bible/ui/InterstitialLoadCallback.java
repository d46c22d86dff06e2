/*
 * Receives a loaded interstitial and stores it in the static field that every fragment shows from.
 * It also attaches an AdDismissCallback, which clears the ad and loads the next one through owner
 * and context.
 */
package app.bible.ui;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Kept so that the next load after a dismissal uses the same context as this one.
     */
    public final Context context;
    public final BibleBaseFragment owner;

    public InterstitialLoadCallback(BibleBaseFragment bibleBaseFragment, Context context) {
        this.owner = bibleBaseFragment;
        this.context = context;
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdLoaded(Object ad) {
        BibleBaseFragment.interstitialAd = (InterstitialAd) ad;
        BibleBaseFragment.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
    }
}
