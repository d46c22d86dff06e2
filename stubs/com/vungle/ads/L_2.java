// Stand-in for the Vungle SDK's rewarded ad under its shrunk name; referenced only by dead
// vungle/mediation code, with plain bodies.
package com.vungle.ads;

import android.content.Context;

public class L_2 {
    public L_2(Context context, String placementId, AdConfig adConfig) {
    }

    public void setAdListener(Object listener) {
    }

    public void setUserId(String userId) {
    }

    public void load(String adMarkup) {
    }
}
