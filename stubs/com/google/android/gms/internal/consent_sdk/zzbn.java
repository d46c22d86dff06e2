// Stand-in for the User Messaging Platform's consent-form helper: no form is ever required here, so
// loading reports success at once and the privacy options form closes at once.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import consent.ReadyCallback;

public final class zzbn {
    public void zzb(zzbl onLoaded, zzbm onFailed) {
        onLoaded.run();
    }

    public void zze(Activity activity, ReadyCallback onDismissed) {
        onDismissed.onReady();
    }
}
