/*
 * Answers the clear-all-notes confirmation dialog. Mode 0, used for cancel, closes the dialog and
 * then calls showInterstitialAd on the fragment. Any other mode clears the note column in the
 * texts table through the shared database and, on success, reloads the fragment's notes.
 */
package app.bible.ui;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import app.tagged.TaggedHolder;

import com.gallerel.theholybible.frags.NotesF;

public final class NotesDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final NotesF fragment;

    public NotesDialogClickListener(NotesF fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                BibleBaseFragment bibleBaseFragment = this.fragment;
                dialogInterface.dismiss();
                bibleBaseFragment.showInterstitialAd();
                return;
            default:
                NotesF fragment = this.fragment;
                TaggedHolder taggedHolder = BibleBaseFragment.database;
                ContentValues contentValues = new ContentValues();
                // Setting note to NULL removes the notes but leaves the texts rows themselves in
                // place.
                contentValues.put("note", (String) null);
                String[] whereArgs = new String[]{"NULL"};
                if (((SQLiteDatabase) taggedHolder.payload)
                                .update(
                                        "texts",
                                        contentValues,
                                        "note IS NOT NULL OR note != ?",
                                        whereArgs)
                        != -1) {
                    // Reloading from getNotes replaces the fragment's list with what the database
                    // now holds.
                    fragment.updateNotes(BibleBaseFragment.database.getNotes());
                }
        }
    }
}
