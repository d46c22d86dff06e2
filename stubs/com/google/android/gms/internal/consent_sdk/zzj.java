// Stand-in for the User Messaging Platform's ConsentInformation: an update answers at once that no
// consent is required, so ads may be requested from then on.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

import consent.ConsentInfoFailureListener;
import consent.ConsentInfoSuccessListener;
import consentrequest.ConsentParams;

public final class zzj implements ConsentInformation {
    public boolean updated;

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentParams params, ConsentInfoSuccessListener onSuccess, ConsentInfoFailureListener onFailure) {
        updated = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    @Override
    public boolean canRequestAds() {
        return updated;
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
