// Stand-in for the OneSignal push SDK's IPermissionObserver under its shrunk name.
package com.onesignal.notifications;

public interface o_2 {
    void onNotificationPermissionChange(boolean permission);
}
