// Stand-in for Play's in-app review manager (the Play Store can't be had here): asking for review
// info ends, as without the Play Store, in a completed task that failed.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forException(new ReviewException(new Status(-1, "Play Store app is either not installed or not the official version")));
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        return Tasks.forResult(null);
    }
}
