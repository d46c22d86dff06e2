// Stand-in for the OneSignal push SDK's IUserManager: the user's external id ("" when none) and push
// subscription.
package com.onesignal.user;

import com.onesignal.user.subscriptions.IPushSubscription;

public interface IUserManager {
    String getExternalId();

    IPushSubscription getPushSubscription();
}
