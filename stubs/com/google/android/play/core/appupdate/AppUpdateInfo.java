// Stand-in for Play's in-app update AppUpdateInfo: 1 is UPDATE_NOT_AVAILABLE, 2 UPDATE_AVAILABLE.
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    public final int availability;

    public AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    public int updateAvailability() {
        return availability;
    }
}
