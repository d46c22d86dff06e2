package startup;

import android.content.Context;

/**
 * MyApplication's name for the Mobile Ads start at process start.
 */
public final class StartupRunnable extends MobileAdsInitializer {
    public StartupRunnable(Context target, int kind) {
        super(target, kind);
    }
}
