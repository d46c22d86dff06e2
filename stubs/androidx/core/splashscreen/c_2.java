// Stand-in for AndroidX core-splashscreen's API 31+ splash screen under its shrunk name: it works as
// the base SplashController here.
package androidx.core.splashscreen;

import android.app.Activity;

import splash.SplashController;

public final class c_2 extends SplashController {
    public c_2(Activity activity) {
        super(activity);
    }
}
