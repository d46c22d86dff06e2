/*
 * Turns status updates from the prayer download worker into fragment UI. While the work runs, it
 * shows the reported percentage. On success, it loads the categories if the database is present
 * and otherwise shows an error. On failure, it shows the worker's failure reason, and it ignores
 * null updates and every other state.
 */
package app.bible.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.gallerel.theholybible.frags.ChoosePrayerF;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.Locale;

public final class PrayerWorkObserver implements Observer<WorkInfo> {

    public final ChoosePrayerF fragment;

    public PrayerWorkObserver(ChoosePrayerF fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(WorkInfo workInfo) {
        ChoosePrayerF fragment = this.fragment;
        // While running, the worker reports its progress as a percentage
        if (workInfo != null && workInfo.getState() == WorkInfo.State.RUNNING) {
            Object progress = workInfo.getProgress().getKeyValueMap().get("download_progress");
            int percent;
            // A missing or non-Integer download_progress counts as 0, while a value of 42 sets the
            // text to "42%" and the indicator to 42.
            if (progress instanceof Integer) {
                percent = (Integer) progress;
            } else {
                percent = 0;
            }
            TextView progressText = (TextView) fragment.binding.progressText;
            progressText.setText(percent + "%");
            ((CircularProgressIndicator) fragment.binding.progressIndicator).setProgress(percent);
            return;
        }
        if (workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            // A succeeded state still checks that the database exists before loading categories.
            if (fragment.hasPrayerDatabase()) {
                fragment.loadPrayerCategories();
                return;
            }
            fragment.showError(fragment.getString(2131951728));
            return;
        }
        if (workInfo == null || workInfo.getState() != WorkInfo.State.FAILED) {
            return;
        }
        // If fail_reason is absent, showError receives null.
        fragment.showError(workInfo.getOutputData().getString("fail_reason"));
    }
}
