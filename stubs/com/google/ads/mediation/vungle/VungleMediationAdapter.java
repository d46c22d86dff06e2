// Stand-in for the Vungle mediation adapter of Google Mobile Ads, with the shrunk accessors that
// the dead vungle/mediation code references; plain bodies.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.AdConfig;
import com.vungle.ads.L_2;
import com.vungle.ads.VungleError;

import vungle.mediation.LoadCallback;

public class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";
    public AdConfig adConfig;
    public LoadCallback loadCallback;
    public L_2 rewardedAd;
    public String userId;

    public static AdError getAdError(VungleError error) {
        return new AdError(0, String.valueOf(error.getMessage()));
    }

    public static AdConfig a(VungleMediationAdapter adapter) {
        return adapter.adConfig;
    }

    public static LoadCallback b(VungleMediationAdapter adapter) {
        return adapter.loadCallback;
    }

    public static L_2 c(VungleMediationAdapter adapter) {
        return adapter.rewardedAd;
    }

    public static String d(VungleMediationAdapter adapter) {
        return adapter.userId;
    }

    public static void f(VungleMediationAdapter adapter, L_2 rewardedAd) {
        adapter.rewardedAd = rewardedAd;
    }
}
