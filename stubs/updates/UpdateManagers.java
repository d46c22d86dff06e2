// Stand-in for Play's AppUpdateManagerFactory, under the name the code uses.
package updates;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class UpdateManagers {
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
