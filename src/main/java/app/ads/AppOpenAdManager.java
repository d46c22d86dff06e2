/*
 * Loads one app open ad at a time and caches it. AppOpenLoadCallback writes the result back into
 * these fields and clears isLoadingAd. AppOpenShowCallback drops the ad and calls loadAd again
 * once the ad closes or fails to show.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdManager {

    /* ========================== Fields ========================== */

    public AppOpenAd appOpenAd;

    public boolean isLoadingAd;
    public boolean isShowingAd;

    public long loadTime;

    /* ========================== Logic ========================== */

    public final void loadAd(Context context) {

        // A second call while a request is still in flight returns here, so only one load runs at
        // a time.
        if (isLoadingAd) return;

        if (appOpenAd != null) {

            long diff =
                    new Date().getTime() - loadTime;

            // A loaded ad is kept for up to four hours.
            if (diff < 14400000L) {
                return;
            }
        }

        // Set before the request starts so that overlapping calls are ignored until one of the
        // load callbacks clears it.
        isLoadingAd = true;

        AdRequest request =
                new AdRequest.Builder().build();

        AppOpenLoadCallback callback =
                new AppOpenLoadCallback(this);

        AppOpenAd.load(
                context,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                request,
                callback
        );
    }
}
