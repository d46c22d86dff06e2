// Stand-in for the OneSignal push SDK's click event: the clicked notification.
package com.onesignal.notifications.internal;

import com.onesignal.notifications.INotificationClickEvent;

public final class NotificationClickEvent implements INotificationClickEvent {
    public final Notification notification;

    public NotificationClickEvent(Notification notification) {
        this.notification = notification;
    }

    @Override
    public Notification getNotification() {
        return notification;
    }
}
