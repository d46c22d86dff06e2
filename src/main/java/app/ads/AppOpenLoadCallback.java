/*
 * Receives the outcome of AppOpenAdManager.loadAd and writes it into the manager's shared fields.
 * It clears isLoadingAd on both success and failure, so a later loadAd call is not blocked.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback
        extends AppOpenAd.AppOpenAdLoadCallback {

    /* ========================== Fields ========================== */

    public final AppOpenAdManager manager;

    /* ========================== Constructor ========================== */

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    /* ========================== Interface ========================== */

    @Override
    public final void onAdLoaded(
            AppOpenAd appOpenAd
    ) {

        manager.appOpenAd = appOpenAd;
        manager.isLoadingAd = false;
        // This timestamp starts the four-hour window that loadAd checks before replacing a cached
        // ad.
        manager.loadTime =
                new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(
            LoadAdError loadAdError
    ) {
        // appOpenAd is left as it was, so an older cached ad, if any, remains.
        manager.isLoadingAd = false;
    }
}
