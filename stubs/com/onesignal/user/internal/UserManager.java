// Stand-in for the OneSignal push SDK's user: its external id ("" when none) and push subscription.
package com.onesignal.user.internal;

import com.onesignal.user.IUserManager;

public final class UserManager implements IUserManager {
    public String externalId;
    public final PushSubscription pushSubscription;

    public UserManager(String externalId, PushSubscription pushSubscription) {
        this.externalId = externalId;
        this.pushSubscription = pushSubscription;
    }

    @Override
    public String getExternalId() {
        return externalId;
    }

    @Override
    public PushSubscription getPushSubscription() {
        return pushSubscription;
    }
}
