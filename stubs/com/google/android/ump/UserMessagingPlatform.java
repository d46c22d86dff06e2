// Stand-in for Google's User Messaging Platform: one ConsentInformation per process; as no consent is
// required, no form is shown and the caller is told at once that the form flow is over.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import consent.ReadyCallback;

public final class UserMessagingPlatform {
    public static final ConsentInformation consentInformation = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ReadyCallback callback) {
        callback.onReady();
    }

    public static void showPrivacyOptionsForm(Activity activity, ReadyCallback callback) {
        callback.onReady();
    }
}
