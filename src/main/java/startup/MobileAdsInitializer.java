package startup;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the Mobile Ads SDK off the main thread. Kind 1 comes from MainActivity once consent allows
 * ads, kind 2 from MyApplication at process start; both initialise the SDK.
 */
public final class MobileAdsInitializer implements Runnable {
    public final Context target;
    public final int kind;

    public MobileAdsInitializer(Context target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MobileAds.initialize(target);
    }
}
