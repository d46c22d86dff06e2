// Stand-in for Google Mobile Ads' MobileAds (ads are a service that can't be had here): initialising
// only notes that it happened, and the request configuration leaves child-directed treatment
// unspecified.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static volatile boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return new RequestConfiguration();
    }
}
