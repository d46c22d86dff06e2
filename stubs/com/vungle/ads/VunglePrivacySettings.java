// Stand-in for the Vungle SDK's VunglePrivacySettings; referenced only by dead vungle/mediation code.
package com.vungle.ads;

public final class VunglePrivacySettings {
    public static void setCOPPAStatus(boolean status) {
    }
}
