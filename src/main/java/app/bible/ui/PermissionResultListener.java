/*
 * Turns a permission check result from the prayer screen into a PrayerActionTask run on the UI
 * thread. A grant always leads to task mode 0; a refusal leads to mode 1 when this listener's mode
 * is 0 and to mode 2 otherwise.
 */
package app.bible.ui;

import android.app.Activity;

import com.gallerel.theholybible.frags.ChoosePrayerF;

public final class PermissionResultListener implements tasks.CheckListener {
   public final int mode;
   public final ChoosePrayerF fragment;

   public PermissionResultListener(ChoosePrayerF fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onResult(boolean granted) {
      switch(this.mode) {
         case 0: {
            ChoosePrayerF fragment = this.fragment;
            Activity activity;
            PrayerActionTask task;
            if (granted) {
               activity = fragment.requireActivity();
               task = new PrayerActionTask(fragment, 0);
            } else {
               activity = fragment.requireActivity();
               task = new PrayerActionTask(fragment, 1);
            }
            // runOnUiThread runs the task at once if already on the UI thread and otherwise posts
            // it there, so the task may touch views.
            activity.runOnUiThread(task);
            break;
         }
         default: {
            ChoosePrayerF fragment = this.fragment;
            Activity activity;
            PrayerActionTask task;
            if (granted) {
               activity = fragment.requireActivity();
               task = new PrayerActionTask(fragment, 0);
            } else {
               activity = fragment.requireActivity();
               task = new PrayerActionTask(fragment, 2);
            }
            activity.runOnUiThread(task);
         }
      }

   }
}
