// Stand-in for the OneSignal push SDK: keeps the external id and a generated push subscription id in
// the app's storage, as the SDK does across starts, and hands clicks and changes to the observers.
package com.onesignal.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.onesignal.notifications.internal.NotificationsManager;
import com.onesignal.user.internal.PushSubscription;
import com.onesignal.user.internal.UserManager;

import java.util.UUID;

public final class OneSignalImp {
    public boolean isInitialized;
    public SharedPreferences store;
    public UserManager user;
    public NotificationsManager notifications;

    public void initWithContext(Context context, String appId) {
        store = context.getSharedPreferences("onesignal", Context.MODE_PRIVATE);
        String subscriptionId = store.getString("subscription_id", null);
        if (subscriptionId == null) {
            subscriptionId = UUID.randomUUID().toString();
            store.edit().putString("subscription_id", subscriptionId).apply();
        }
        user = new UserManager(store.getString("external_id", ""), new PushSubscription(subscriptionId));
        notifications = new NotificationsManager();
        isInitialized = true;
    }

    public void login(String externalId) {
        user.externalId = externalId;
        store.edit().putString("external_id", externalId).apply();
    }
}
