package app.ads;

import com.gallerel.theholybible.activities.MainActivity;

import consent.ReadyCallback;
import startup.MobileAdsInitializer;

/**
 * Starts the activity's background work once consent allows ads.
 */
public final class AdsInitializer
        implements ReadyCallback {

    /* ========================== Fields ========================== */

    public final MainActivity activity;

    /* ========================== Constructor ========================== */

    public AdsInitializer(MainActivity activity) {
        this.activity = activity;
    }

    /* ========================== Interface ========================== */

    @Override
    public final void onReady() {

        // Nothing starts while consent forbids ads, and isMobileAdsInitializeCalled stays unset, so a later call
        // can still start the work.
        if (!activity.consentInformation.canRequestAds()) {
            return;
        }

        // getAndSet makes the start happen at most once, even when onReady runs from several
        // consent paths or threads.
        if (activity.isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Start the activity's background work on a new thread.
        new Thread(new MobileAdsInitializer(activity, 1)).start();
    }
}
