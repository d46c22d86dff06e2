// Stand-in for the User Messaging Platform's ConsentInformation.OnConsentInfoUpdateFailureListener,
// under the name the code uses.
package consent;

public interface ConsentInfoFailureListener {
    void onConsentInfoUpdateFailure(FormError formError);
}
