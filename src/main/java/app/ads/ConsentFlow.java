/*
 * Handles the result of a consent information update for MainActivity. On success it builds an
 * AdsInitializer and calls onReady at once if ads may already be requested. Otherwise it hands the
 * initializer to the consent SDK objects. On failure it acts only when privacy options are
 * reported as REQUIRED, passing the activity and an EmptyConsentCallback to the SDK helper.
 */
package app.ads;

import com.gallerel.theholybible.activities.MainActivity;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.google.android.ump.ConsentInformation;

import consent.ConsentInfoFailureListener;
import consent.ConsentInfoSuccessListener;
import consent.FormError;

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

        // Any other status ends the failure handling with no further action.
        if (activity.consentInformation.getPrivacyOptionsRequirementStatus()
            == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {

            EmptyConsentCallback emptyCallback =
                    new EmptyConsentCallback();

            zza.zza(activity)
                    .zzc()
                    .zze(activity, emptyCallback);
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {

        AdsInitializer initializer =
                new AdsInitializer(activity);

        if (zza.zza(activity)
                .zzb()
                .canRequestAds()) {

            // AdsInitializer.onReady rechecks canRequestAds and sets a once-only flag with
            // getAndSet. Reaching it more than once therefore starts the background work at most
            // one time.
            initializer.onReady();
            return;
        }

        // Otherwise let the consent SDK gather consent before starting.
        zzbn formHelper =
                zza.zza(activity).zzc();

        zzcr.zza();

        // The same initializer instance is given to both objects passed here.
        formHelper.zzb(
                new zzbl(activity, initializer),
                new zzbm(initializer)
        );
    }
}
