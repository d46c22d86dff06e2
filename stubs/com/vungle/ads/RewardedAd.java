// Stand-in for the Vungle SDK's RewardedAd; referenced only by dead vungle/mediation code, with
// plain bodies.
package com.vungle.ads;

import android.content.Context;

public class RewardedAd {
    public RewardedAd(Context context, String placementId, AdConfig adConfig) {
    }

    public void setAdListener(Object listener) {
    }

    public void setUserId(String userId) {
    }

    public void load(String adMarkup) {
    }
}
