// Stand-in for Play's in-app review service under its shrunk name; nothing to connect to here.
package com.google.android.play.core.review;

import android.content.Context;

public final class e_2 {
    public e_2(Context context) {
    }
}
