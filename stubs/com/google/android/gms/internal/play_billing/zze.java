// Stand-in for Play Billing's internal helper (billing is not available here): every result reads as
// an error response, never a purchase; only what TaggedHolder's dead kinds use (no app code creates them).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

public final class zze {
    /** Billing's error response code. */
    public final int a = 6;

    public static zze zzf(Intent result, String tag) {
        return new zze();
    }

    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }
}
