// Stand-in for the User Messaging Platform's "consent form loaded" listener: the form would be shown
// and the callback told when it closes; with no form required it is told at once.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import consent.ReadyCallback;

public final class zzbl implements Runnable {
    public final Activity activity;
    public final ReadyCallback onDismissed;

    public zzbl(Activity activity, ReadyCallback onDismissed) {
        this.activity = activity;
        this.onDismissed = onDismissed;
    }

    @Override
    public void run() {
        onDismissed.onReady();
    }
}
