// Stand-in for the User Messaging Platform's ConsentInformation.OnConsentInfoUpdateSuccessListener,
// under the name the code uses.
package consent;

public interface ConsentInfoSuccessListener {
    void onConsentInfoUpdateSuccess();
}
