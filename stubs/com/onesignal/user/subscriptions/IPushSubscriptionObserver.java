// Stand-in for the OneSignal push SDK's IPushSubscriptionObserver.
package com.onesignal.user.subscriptions;

public interface IPushSubscriptionObserver {
    void onPushSubscriptionChange(PushSubscriptionChangedState state);
}
