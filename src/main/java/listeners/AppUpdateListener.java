/*
 * Handles the result of a Play update check: when an update is available it starts the immediate
 * update flow on the given activity, and otherwise it does nothing.
 */
package listeners;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Answer of the update check: an available update starts the immediate update flow (type 1).
 */
public final class AppUpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public final int kind;
    public final Activity activity;
    public final AppUpdateManager manager;

    public AppUpdateListener(int kind, Activity activity, AppUpdateManager manager) {
        this.kind = kind;
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        // 2 is UPDATE_AVAILABLE.
        if (info.updateAvailability() == 2) {
            // kind is passed as the request code, so the activity's onActivityResult receives the
            // flow's outcome under that same number.
            manager.startUpdateFlowForResult(info, 1, activity, kind);
        }
    }
}
