package app.bible.ui;

import android.content.pm.PackageManager;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.gallerel.theholybible.Downloader;
import com.gallerel.theholybible.R;
import com.gallerel.theholybible.frags.Translations;

/**
 * Runs on the UI thread once the translations screen knows whether the server can be reached:
 * then it downloads the chosen translation, else it shows the error.
 */
public final class TranslationDownloadTask implements Runnable {
    public final Translations fragment;
    public final boolean reachable;

    public TranslationDownloadTask(Translations fragment, boolean reachable) {
        this.fragment = fragment;
        this.reachable = reachable;
    }

    @Override
    public void run() {
        if (!reachable) {
            fragment.showError(fragment.getString(R.string.no_connection));
            return;
        }
        try {
            // The download base URL is the manifest meta-data B_URL, e.g. "https://host/" + "kjv.db".
            String base = fragment.requireContext().getPackageManager().getApplicationInfo(
                    fragment.requireContext().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("B_URL");
            Data data = new Data.Builder()
                    .putString("download_url", base + fragment.downloadingFileName + ".db")
                    .putString("file_name", fragment.downloadingFileName)
                    .build();
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(Downloader.class).setInputData(data).build();
            WorkManager.getInstance(fragment.requireContext()).enqueue(request);
            fragment.workRequestId = request.getId();
            fragment.observeWorkInfo(fragment.workRequestId, fragment.downloadingFileName);
        } catch (Exception e) {
            fragment.showError(String.valueOf(e.getMessage()));
        }
    }
}
