/*
 * Handles a button press in a dialog, choosing one action by the mode set at construction, so the
 * owner fragment and payload must match that mode. Modes 0 and 1 act on a note of a NotesF,
 * sharing its text or reopening its edit dialog. Any other mode treats the payload as a
 * translation name. If the Bible database opens, the current translation card is shown and the
 * name selected; otherwise the download area is shown and a CheckTask started.
 */
package app.bible.ui;

import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallerel.theholybible.activities.MainActivity;
import com.gallerel.theholybible.data.BiblesCommon$BIBLES;
import com.gallerel.theholybible.frags.NotesF;
import com.gallerel.theholybible.frags.Translations;
import com.google.android.material.card.MaterialCardView;

import bookmarks.BookmarkEntry;

import tasks.CheckTask;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final BibleBaseFragment owner;
    public final Object payload;

    public ConfirmDialogClickListener(
            BibleBaseFragment bibleBaseFragment, Object obj, int i) {
        this.mode = i;
        this.owner = bibleBaseFragment;
        this.payload = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                // Mode 0 needs a NotesF owner and a BookmarkEntry payload; an owner of another
                // type fails this cast.
                NotesF notesF = (NotesF) this.owner;
                notesF.shareText(((BookmarkEntry) this.payload).note);
                return;
            case 1:
                NotesF notesFragment = (NotesF) this.owner;
                dialogInterface.dismiss();
                notesFragment.showEditDialog((BookmarkEntry) this.payload);
                return;
            default:
                Translations translations = (Translations) this.owner;
                String name = (String) this.payload;
                dialogInterface.dismiss();
                // Failures inside this block are dropped without feedback, for example when
                // currentFilename names no BIBLES constant and valueOf throws; the dialog has
                // already been dismissed by then.
                try {
                    // A true result means the file could be opened, so no download starts. The
                    // card shows the display name that BibleNames maps to the enum constant named
                    // by MainActivity.currentFilename.
                    if (BibleBaseFragment.openBibleDatabase(
                            translations.requireContext(), name, true)) {
                        ((MaterialCardView) translations.binding.translationCard).setVisibility(0);
                        ((TextView) translations.binding.currentName)
                                .setText(
                                        (CharSequence)
                                                com.gallerel.theholybible.BibleNames.byBible()
                                                        .get(
                                                                BiblesCommon$BIBLES.valueOf(
                                                                        MainActivity.currentFilename)));
                        translations.selectTranslation(name);
                        return;
                    }
                    // The download fetches and names the chosen file, as TranslationClickListener sets it.
                    translations.downloadingFileName = name;
                    ((LinearLayout) translations.binding.downloadLayout).setVisibility(0);
                    new CheckTask(translations).start();
                } catch (Exception unused) {
                }
        }
    }
}
