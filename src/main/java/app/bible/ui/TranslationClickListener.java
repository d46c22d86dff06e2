/*
 * Handles two taps on the Translations fragment. Mode 0 opens the Bible screen, first opening the
 * current translation's database when BibleBaseFragment holds none. Any other mode compares the
 * file name in lastFileName with the one in use. It then reports that the translation is already
 * current, starts the download at once when none is in use, or asks before replacing the current
 * one. The download path shows the download layout and starts CheckTask, and the confirm dialog
 * passes the file name to ConfirmDialogClickListener.
 */
package app.bible.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.activities.MainActivity;
import com.gallerel.theholybible.frags.Translations;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

public final class TranslationClickListener implements View.OnClickListener {

    public final int mode;

    public final Translations fragment;

    public TranslationClickListener(Translations translations, int mode) {
        this.mode = mode;
        this.fragment = translations;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                Translations translations = this.fragment;
                // Skipped when the fragment is detached, since requireContext would throw.
                if (translations.isAdded()) {
                    // With a database already open, navigation goes straight to the Bible screen
                    // with an empty bundle.
                    if (BibleBaseFragment.database != null) {
                        Navigation.findNavController((ScrollView) translations.binding.root).navigate(R.id.bible, new Bundle());
                        return;
                    }
                    // Opens the file named by MainActivity.currentFilename; on failure an error
                    // toast shows and no navigation happens.
                    if (!BibleBaseFragment.openBibleDatabase(translations.requireContext(), MainActivity.currentFilename, true)) {
                        Toast.makeText(translations.requireContext(), "Something wrong. contact developer @sampledev on X or email contact@mail.example", 0).show();
                        return;
                    } else {
                        Navigation.findNavController((ScrollView) translations.binding.root).navigate(R.id.bible, new Bundle());
                        return;
                    }
                }
                return;
            default:
                Translations current = this.fragment;
                ((MaterialButton) current.binding.downloadButton).clearAnimation();
                // An empty lastFileName skips all three outcomes, but the download button is still
                // hidden (8 is GONE) and the input still loses focus after them.
                if (!current.lastFileName.isEmpty()) {
                    // Case is ignored, so a name that differs only in letter case counts as the
                    // one in use, and only the update message shows.
                    if (!current.lastFileName.equalsIgnoreCase(MainActivity.currentFilename)) {
                        // With no translation in use there is nothing to replace, so the download
                        // starts without asking.
                        if (!MainActivity.currentFilename.isEmpty()) {
                            String fileName = current.lastFileName;
                            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(current.requireContext());
                            String string = current.getString(R.string.var_confirm_dialog);
                            dialogBuilder.setTitle(string);
                            dialogBuilder.setMessage(current.getString(R.string.update_message));
                            // Confirming passes the chosen file name to ConfirmDialogClickListener
                            // in mode 2; cancelling uses DismissClickListener in mode 4.
                            dialogBuilder.setPositiveButton(current.getString(R.string.dialog_download_topic), new ConfirmDialogClickListener(current, fileName, 2));
                            dialogBuilder.setNegativeButton(current.getString(android.R.string.cancel), new DismissClickListener(4));
                            dialogBuilder.show();
                        } else {
                            // Records the name as the one downloading, makes the download layout
                            // visible (0 is VISIBLE), then starts CheckTask on the fragment.
                            current.downloadingFileName = current.lastFileName;
                            ((LinearLayout) current.binding.downloadLayout).setVisibility(0);
                            new tasks.CheckTask(current).start();
                        }
                    } else {
                        Toast.makeText(current.requireContext(), current.getString(R.string.translations_update_message), 0).show();
                    }
                }
                ((MaterialButton) current.binding.downloadButton).setVisibility(8);
                ((TextInputLayout) current.binding.translationInputLayout).clearFocus();
                return;
        }
    }
}
