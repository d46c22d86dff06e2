/*
 * Handles the end of an app open ad on screen. Whether the ad is dismissed or fails to show, it
 * clears the manager's ad and isShowingAd flag, then asks the manager to load a replacement, using
 * the held activity as the context.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import callbacks.ShowCompleteCallback;

public final class AppOpenShowCallback
        extends FullScreenContentCallback {

    /* ========================== Fields ========================== */

    public final AppOpenAdManager manager;
    public final ShowCompleteCallback callback;
    public final Activity activity;

    /* ========================== Constructor ========================== */

    public AppOpenShowCallback(
            AppOpenAdManager manager,
            ShowCompleteCallback callback,
            Activity activity
    ) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    /* ========================== Interface ========================== */

    @Override
    public final void onAdDismissedFullScreenContent() {

        // With appOpenAd null, loadAd skips its freshness check and starts a new request at once,
        // unless a load is already running.
        manager.appOpenAd = null;
        manager.isShowingAd = false;

        callback.getClass();

        manager.loadAd(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(
            AdError adError
    ) {

        // Follows the same steps as on dismissal, so a failed show also triggers a fresh load.
        manager.appOpenAd = null;
        manager.isShowingAd = false;

        callback.getClass();

        manager.loadAd(activity);
    }
}
