/*
 * Clears the shared interstitial once it has been shown or has failed to show. It then asks the
 * fragment that loaded the ad to fetch the next one, using the same context.
 */
package app.bible.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public AdDismissCallback(InterstitialLoadCallback callback) {
        this.owner = callback;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        // The field must be cleared first, because loadInterstitialAd only starts a load while the
        // shared ad is null.
        BibleBaseFragment.interstitialAd = null;
        InterstitialLoadCallback callback = this.owner;
        callback.owner.loadInterstitialAd(callback.context);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        BibleBaseFragment.interstitialAd = null;
        InterstitialLoadCallback callback = this.owner;
        callback.owner.loadInterstitialAd(callback.context);
    }
}
