// Stand-in for the User Messaging Platform's ConsentForm.OnConsentFormDismissedListener, under the name
// and with the call the code uses.
package consent;

public interface ReadyCallback {
    void onReady();
}
