// Stand-in for the Vungle adapter's initialisation listener, which the dead vungle/mediation code
// implements and calls.
package vungle.mediation;

import com.google.android.gms.ads.AdError;

public interface LoadCallback {
    void onSuccess();

    void onFailure(AdError error);
}
