// Stand-in for Google's User Messaging Platform (consent) ConsentInformation; zzj is the one
// implementation.
package com.google.android.ump;

import android.app.Activity;

import consent.ConsentInfoFailureListener;
import consent.ConsentInfoSuccessListener;
import consentrequest.ConsentParams;

public interface ConsentInformation {
    enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED }

    void requestConsentInfoUpdate(Activity activity, ConsentParams params, ConsentInfoSuccessListener onSuccess, ConsentInfoFailureListener onFailure);

    boolean canRequestAds();

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();
}
