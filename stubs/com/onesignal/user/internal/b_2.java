// Stand-in for the OneSignal push SDK's push subscription under its shrunk name: not opted in until
// optIn() (the user allowing notifications), which tells the observers.
package com.onesignal.user.internal;

import java.util.ArrayList;

import push.SubscriptionChange;
import push.SubscriptionObserver;

public final class b_2 extends d_2 {
    public boolean optedIn;
    public final ArrayList<SubscriptionObserver> observers = new ArrayList<>();

    public b_2(String id) {
        super(id);
    }

    public void addObserver(SubscriptionObserver observer) {
        observers.add(observer);
    }

    public void optIn() {
        optedIn = true;
        for (SubscriptionObserver observer : new ArrayList<>(observers)) {
            observer.onPushSubscriptionChange(new SubscriptionChange());
        }
    }
}
