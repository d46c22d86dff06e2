// Stand-in for the OneSignal push SDK's IPermissionObserver.
package com.onesignal.notifications;

public interface IPermissionObserver {
    void onNotificationPermissionChange(boolean permission);
}
