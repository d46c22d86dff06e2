// Stand-in for the User Messaging Platform's entry point under the name the code calls: one per
// process, zzb() gives its consent information, zzc() its consent-form helper.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    public static final zza instance = new zza();
    public final zzj information = new zzj();

    public static zza zza(Context context) {
        return instance;
    }

    public zzj zzb() {
        return information;
    }

    public zzbn zzc() {
        return new zzbn();
    }
}
