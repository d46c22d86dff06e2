// Stand-in for the OneSignal push SDK's INotificationClickEvent.
package com.onesignal.notifications;

import com.onesignal.notifications.internal.Notification;

public interface INotificationClickEvent {
    Notification getNotification();
}
