/*
 * Supplies a ReadyCallback with no effect, used on ConsentFlow's failure path where nothing
 * follows.
 */
package app.ads;

import consent.ReadyCallback;

public final class EmptyConsentCallback implements ReadyCallback {
    @Override
    public final void onReady() {
        // No action needed.
    }
}
