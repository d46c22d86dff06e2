// Stand-in for the OneSignal push SDK's notifications: keeps the observers and click listeners, and
// hands an opened notification to the click listeners.
package com.onesignal.notifications.internal;

import com.onesignal.notifications.INotificationClickListener;
import com.onesignal.notifications.o_2;

import java.util.ArrayList;

public final class NotificationsManager {
    public final ArrayList<o_2> permissionObservers = new ArrayList<>();
    public final ArrayList<INotificationClickListener> clickListeners = new ArrayList<>();

    public void addPermissionObserver(o_2 observer) {
        permissionObservers.add(observer);
    }

    public void addClickListener(INotificationClickListener listener) {
        clickListeners.add(listener);
    }

    public void opened(Notification notification) {
        for (INotificationClickListener listener : clickListeners) {
            listener.onClick(new NotificationClickEvent(notification));
        }
    }
}
