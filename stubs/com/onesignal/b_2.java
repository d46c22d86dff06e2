// Stand-in for the OneSignal push SDK's facade (push messaging can't be had here) under its shrunk
// name, with the shrunk accessors the code calls: a() is the SDK instance, c() its user.
package com.onesignal;

import com.onesignal.internal.OneSignalImp;
import com.onesignal.user.internal.UserManager;

public final class b_2 {
    public static final OneSignalImp instance = new OneSignalImp();

    public static OneSignalImp a() {
        return instance;
    }

    public static UserManager c() {
        return instance.user;
    }
}
