// Stand-in for the User Messaging Platform's main-thread check: the stand-in needs none.
package com.google.android.gms.internal.consent_sdk;

public final class zzcr {
    public static void zza() {
    }
}
