// Stand-in for the OneSignal push SDK's IPushSubscription.
package com.onesignal.user.subscriptions;

public interface IPushSubscription {
    String getId();

    boolean getOptedIn();

    void addObserver(IPushSubscriptionObserver observer);

    void optIn();
}
