// Stand-in for the OneSignal push SDK's push subscription: its id, and not opted in until optIn()
// (the user allowing notifications), which tells the observers.
package com.onesignal.user.internal;

import com.onesignal.user.subscriptions.IPushSubscription;
import com.onesignal.user.subscriptions.IPushSubscriptionObserver;
import com.onesignal.user.subscriptions.PushSubscriptionChangedState;

import java.util.ArrayList;

public final class PushSubscription implements IPushSubscription {
    public final String id;
    public boolean optedIn;
    public final ArrayList<IPushSubscriptionObserver> observers = new ArrayList<>();

    public PushSubscription(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean getOptedIn() {
        return optedIn;
    }

    @Override
    public void addObserver(IPushSubscriptionObserver observer) {
        observers.add(observer);
    }

    @Override
    public void optIn() {
        optedIn = true;
        for (IPushSubscriptionObserver observer : new ArrayList<>(observers)) {
            observer.onPushSubscriptionChange(new PushSubscriptionChangedState());
        }
    }
}
