/*
 * Follows a WorkManager download of one translation and mirrors its state on the Translations
 * screen. While the work runs, it shows the reported percentage. When the work succeeds, it opens
 * the downloaded database and switches the screen to that translation. When it fails, it shows the
 * reason the work reported. The file name given at construction is the one opened and selected on
 * success.
 */
package app.bible.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.data.BiblesCommon$BIBLES;
import com.gallerel.theholybible.frags.Translations;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class TranslationDownloadObserver implements Observer<Object> {

    public final Translations translations;

    public final String translationId;

    public TranslationDownloadObserver(Translations translations, String translationId) {
        this.translations = translations;
        this.translationId = translationId;
    }

    @Override
    public final void onChanged(Object value) {
        WorkInfo workInfo = (WorkInfo) value;
        Translations translations = this.translations;
        translations.getClass();
        // A null WorkInfo counts as not running and, further down, matches neither success nor
        // failure, so it changes nothing.
        boolean running = workInfo != null && workInfo.getState() == WorkInfo.State.RUNNING;
        String fileName = this.translationId;
        if (running) {
            Object progress = workInfo.getProgress().getKeyValueMap().get("download_progress");
            // A missing or non-Integer progress value shows as 0, so a reported 42 displays 42%
            // and a missing value displays 0%.
            int intValue = progress instanceof Integer ? ((Integer) progress).intValue() : 0;
            ((TextView) translations.binding.progressText).setText(intValue + "%");
            ((CircularProgressIndicator) translations.binding.progressIndicator).setProgress(intValue);
            return;
        }
        if (workInfo == null || workInfo.getState() != WorkInfo.State.SUCCEEDED) {
            // Enqueued, blocked and cancelled states end here and leave the screen as it is.
            if (workInfo == null || workInfo.getState() != WorkInfo.State.FAILED) {
                return;
            }
            translations.showError(workInfo.getOutputData().getString("fail_reason"));
            return;
        }
        // These are cleared before the database opens, so they stay cleared even when opening
        // fails.
        translations.workRequestId = null;
        translations.downloadingFileName = "";
        // On success the download layout is hidden, the card is shown and labelled with the name
        // looked up from the file name as a BIBLES constant, and only then is the translation
        // selected. valueOf throws if the file name names no constant.
        if (BibleBaseFragment.openBibleDatabase(translations.requireContext(), fileName, true)) {
            ((LinearLayout) translations.binding.downloadLayout).setVisibility(8);
            ((MaterialCardView) translations.binding.translationCard).setVisibility(0);
            ((TextView) translations.binding.currentName).setText((CharSequence) com.gallerel.theholybible.BibleNames.byBible().get(BiblesCommon$BIBLES.valueOf(fileName)));
            translations.selectTranslation(fileName);
            return;
        }
        // Reached only when the download succeeded but its database could not be opened.
        translations.showError(translations.getString(R.string.failed_to_setup_database));
    }
}
