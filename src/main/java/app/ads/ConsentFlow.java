package app.ads;

import com.gallerel.theholybible.activities.MainActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentInfoFailureListener;
import consent.ConsentInfoSuccessListener;
import consent.FormError;

/**
 * Handles the result of a consent information update. On failure it may show the privacy options
 * form; on success it starts ad setup once ads are allowed.
 */
public final class ConsentFlow implements ConsentInfoFailureListener,
        ConsentInfoSuccessListener {

    /* ========================== Fields ========================== */

    public final MainActivity activity;

    /* ========================== Constructor ========================== */

    public ConsentFlow(MainActivity activity) {
        this.activity = activity;
    }

    /* ========================== Interface ========================== */

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {

        // The privacy options form is shown only when its status is REQUIRED. Its outcome is
        // ignored through a callback that does nothing.
        if (activity.consentInformation.getPrivacyOptionsRequirementStatus()
            == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {

            EmptyConsentCallback emptyCallback =
                    new EmptyConsentCallback();

            UserMessagingPlatform.showPrivacyOptionsForm(activity, emptyCallback);
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {

        AdsInitializer initializer =
                new AdsInitializer(activity);

        // If ads can already be requested, start right away and never show the consent form.
        if (UserMessagingPlatform.getConsentInformation(activity)
                .canRequestAds()) {

            initializer.onReady();
            return;
        }

        // Otherwise let the consent SDK gather consent before starting.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, initializer);
    }
}
