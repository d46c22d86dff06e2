// Stand-in for Google's User Messaging Platform (consent) ConsentInformation: an update answers at
// once that no consent is required, so ads may be requested from then on.
package com.google.android.ump;

import android.app.Activity;

import consent.ConsentInfoFailureListener;
import consent.ConsentInfoSuccessListener;
import consentrequest.ConsentParams;

public final class ConsentInformation {
    public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED }

    public boolean updated;

    public void requestConsentInfoUpdate(Activity activity, ConsentParams params, ConsentInfoSuccessListener onSuccess, ConsentInfoFailureListener onFailure) {
        updated = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return updated;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
