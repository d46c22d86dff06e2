// Stand-in for the Vungle mediation adapter of Google Mobile Ads, with static accessors for the
// fields that the dead vungle/mediation code reads and sets; plain bodies.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.AdConfig;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.VungleError;

import vungle.mediation.LoadCallback;

public class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";
    public AdConfig adConfig;
    public LoadCallback loadCallback;
    public RewardedAd rewardedAd;
    public String userId;

    public static AdError getAdError(VungleError error) {
        return new AdError(0, String.valueOf(error.getMessage()));
    }

    public static AdConfig getAdConfig(VungleMediationAdapter adapter) {
        return adapter.adConfig;
    }

    public static LoadCallback getLoadCallback(VungleMediationAdapter adapter) {
        return adapter.loadCallback;
    }

    public static RewardedAd getRewardedAd(VungleMediationAdapter adapter) {
        return adapter.rewardedAd;
    }

    public static String getUserId(VungleMediationAdapter adapter) {
        return adapter.userId;
    }

    public static void setRewardedAd(VungleMediationAdapter adapter, RewardedAd rewardedAd) {
        adapter.rewardedAd = rewardedAd;
    }
}
