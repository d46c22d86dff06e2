// Stand-in for the OneSignal push SDK's facade under its public name: the same instance as b_2, the
// name the rest of the code uses.
package com.onesignal;

import com.onesignal.internal.OneSignalImp;

public final class OneSignal {
    public static OneSignalImp a() {
        return b_2.a();
    }
}
