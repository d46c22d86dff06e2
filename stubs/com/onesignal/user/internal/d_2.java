// Stand-in for the OneSignal push SDK's subscription under its shrunk name: its id.
package com.onesignal.user.internal;

public class d_2 {
    public final String id;

    public d_2(String id) {
        this.id = id;
    }
}
