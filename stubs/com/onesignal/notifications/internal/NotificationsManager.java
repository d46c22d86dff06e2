// Stand-in for the OneSignal push SDK's notifications: keeps the observers and click listeners, and
// hands an opened notification to the click listeners.
package com.onesignal.notifications.internal;

import com.onesignal.notifications.INotificationClickListener;
import com.onesignal.notifications.INotificationsManager;
import com.onesignal.notifications.IPermissionObserver;

import java.util.ArrayList;

public final class NotificationsManager implements INotificationsManager {
    public final ArrayList<IPermissionObserver> permissionObservers = new ArrayList<>();
    public final ArrayList<INotificationClickListener> clickListeners = new ArrayList<>();

    @Override
    public void addPermissionObserver(IPermissionObserver observer) {
        permissionObservers.add(observer);
    }

    @Override
    public void addClickListener(INotificationClickListener listener) {
        clickListeners.add(listener);
    }

    public void opened(Notification notification) {
        for (INotificationClickListener listener : clickListeners) {
            listener.onClick(new NotificationClickEvent(notification));
        }
    }
}
