/*
 * Saves the text typed in the note edit dialog to the note column of the matching texts row, then
 * closes the dialog. The row is chosen by the entry's bookId, chapterNum and position. When at
 * least one row changes, a toast confirms it and the fragment's notes are reloaded from the shared
 * database.
 */
package app.bible.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import app.tagged.TaggedHolder;

import com.gallerel.theholybible.frags.NotesF;
import com.google.android.material.textfield.TextInputEditText;

import bookmarks.BookmarkEntry;

public final class SaveNoteClickListener implements View.OnClickListener {
    public final NotesF fragment;
    public final BookmarkEntry note;
    public final TextInputEditText noteInput;
    public final androidx.appcompat.app.AlertDialog dialog;

    public SaveNoteClickListener(
            NotesF notesF,
            BookmarkEntry bookmarkEntry,
            TextInputEditText textInputEditText,
            androidx.appcompat.app.AlertDialog dialog) {
        this.fragment = notesF;
        this.note = bookmarkEntry;
        this.noteInput = textInputEditText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NotesF fragment = this.fragment;
        TaggedHolder taggedHolder = BibleBaseFragment.database;
        String text = this.noteInput.getText().toString();
        ContentValues contentValues = new ContentValues();
        // The text is stored as typed, so an empty field saves an empty string rather than the
        // NULL the clear actions store.
        contentValues.put("note", text);
        String[] whereArgs = new String[3];
        BookmarkEntry bookmarkEntry = this.note;
        // chapter_id is matched against bookId, as in the clear action of NoteItemClickListener.
        whereArgs[0] = String.valueOf(bookmarkEntry.bookId);
        whereArgs[1] = String.valueOf(bookmarkEntry.chapterNum);
        whereArgs[2] = String.valueOf(bookmarkEntry.position);
        // A count of zero means no row matched the three keys; then no toast or reload happens,
        // but the dialog still closes below.
        if (((SQLiteDatabase) taggedHolder.payload)
                        .update(
                                "texts",
                                contentValues,
                                "chapter_id = ? AND chapter_num = ? AND position = ?",
                                whereArgs)
                > 0) {
            Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(2131951887),
                            0)
                    .show();
            fragment.updateNotes(BibleBaseFragment.database.getNotes());
        }
        this.dialog.dismiss();
    }
}
