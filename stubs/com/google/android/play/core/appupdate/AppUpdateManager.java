// Stand-in for Play's in-app update manager (the Play Store can't be had here): it finds no update;
// an update flow asked for is only noted, as there is no store to run it.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppUpdateManager {
    public AppUpdateInfo flowStarted;

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(1));
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        flowStarted = info;
        return false;
    }
}
