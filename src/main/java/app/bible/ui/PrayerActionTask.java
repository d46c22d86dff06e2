/*
 * Runs one of the prayer chooser's actions against the fragment given at construction, picked by
 * an integer mode. Mode 0 shows the loading layout and reads a base address from the manifest
 * meta-data. It then enqueues a one-time download worker whose input is the prayer database
 * address and a file name, and passes the worker's status stream to a PrayerWorkObserver tied to
 * the fragment's view lifecycle. Every other mode shows the same error string.
 */
package app.bible.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.work.Data;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.gallerel.theholybible.Downloader;
import com.gallerel.theholybible.frags.ChoosePrayerF;

import java.util.HashMap;

import androidx.work.OneTimeWorkRequest;

public final class PrayerActionTask implements Runnable {

    /**
     * Decides what run does: 0 starts the download, and any other value shows an error.
     */
    public final int mode;

    public final ChoosePrayerF fragment;

    public PrayerActionTask(ChoosePrayerF fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0 -> {
                ChoosePrayerF chooser = this.fragment;

                ((FrameLayout) chooser.binding.loadingLayout).setVisibility(View.VISIBLE);

                // Any exception here, such as a missing package name or absent meta-data, is
                // shown as a failed download, with its message, in place of the progress layout.
                try {

                    // The download base URL is read from the manifest meta-data
                    Bundle metaData = chooser.requireActivity().getPackageManager().getApplicationInfo("com.example.theholybible", PackageManager.GET_META_DATA).metaData;

                    String link = metaData.getString("B_URL");

                    // When the meta-data has no B_URL entry, nothing is enqueued and the loading
                    // layout stays visible. When metaData itself is null, getString throws and the
                    // catch reports it.
                    if (link != null) {

                        // The file name is appended directly, so a base ending in "/" gives
                        // base/prayers_en.db, while a base without it fuses the two.
                        String url = link + "prayers_en.db";

                        final HashMap<String, Object> values = new HashMap<>();
                        values.put("download_url", url);
                        values.put("file_name", "prayers_en");
                        final Data data = new Data(values);
                        Data.toByteArrayInternal(data);
                        final OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(Downloader.class);
                        builder.setInputData(data);
                        final WorkRequest worker = builder.build();
                        final WorkManagerImpl workManager = WorkManagerImpl.getInstance(chooser.requireContext());
                        workManager.enqueue(worker);
                        // Observing with the view lifecycle owner stops updates once the
                        // fragment's view is destroyed, while WorkManager keeps running the work.
                        workManager.getWorkInfoByIdLiveData(worker.getId()).observe(chooser.getViewLifecycleOwner(), new PrayerWorkObserver(chooser));
                    }
                }
                catch (Exception e) {
                    // getMessage can be null, and String.valueOf turns that into the text "null"
                    // rather than throwing.
                    chooser.showError(String.valueOf(e.getMessage()));
                }
            }

            // Mode 1 and every unlisted mode show the same error resource, so they behave
            // identically.
            case 1 -> {
                ChoosePrayerF choosePrayerF = this.fragment;
                choosePrayerF.showError(choosePrayerF.getString(2131951883));
            }
            default -> {
                ChoosePrayerF choosePrayerF = this.fragment;
                choosePrayerF.showError(choosePrayerF.getString(2131951883));
            }
        }
    }
}
