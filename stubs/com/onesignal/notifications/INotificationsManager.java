// Stand-in for the OneSignal push SDK's INotificationsManager.
package com.onesignal.notifications;

public interface INotificationsManager {
    void addPermissionObserver(IPermissionObserver observer);

    void addClickListener(INotificationClickListener listener);
}
