// Stand-in for the OneSignal push SDK's user: its external id ("" when none) and push subscription.
package com.onesignal.user.internal;

public final class UserManager {
    public String externalId;
    public final b_2 pushSubscription;

    public UserManager(String externalId, b_2 pushSubscription) {
        this.externalId = externalId;
        this.pushSubscription = pushSubscription;
    }
}
