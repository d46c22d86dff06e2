// Stand-in for the Vungle SDK's VungleAds (ad mediation, not rebuilt); only what the dead
// vungle/mediation code references, with plain bodies.
package com.vungle.ads;

import android.content.Context;

public final class VungleAds {
    public enum WrapperFramework { admob }

    public static boolean isInitialized() {
        return false;
    }

    public static void init(Context context, String appId, InitializationListener listener) {
    }

    public static void setIntegrationName(WrapperFramework framework, String version) {
    }
}
