// Stand-in for the User Messaging Platform's "consent form failed to load" listener; a form never
// fails to load here.
package com.google.android.gms.internal.consent_sdk;

import consent.ReadyCallback;

public final class zzbm {
    public final ReadyCallback onDismissed;

    public zzbm(ReadyCallback onDismissed) {
        this.onDismissed = onDismissed;
    }
}
