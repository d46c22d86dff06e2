// Stand-in for the Vungle SDK's InitializationListener; referenced only by dead vungle/mediation code.
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();

    void onError(VungleError error);
}
