/*
 * Runs the actions of one note row in the notes list, the mode picking which: 0 clears the note, 1
 * opens its edit dialog, 2 shows it in a dialog, and any other mode opens the passage. Each branch
 * looks up the BookmarkEntry at the holder's current adapter position in the owning NotesF's notes
 * list, so that list must line up with the rows the adapter shows. Clearing writes to the shared
 * BibleBaseFragment database and then reloads the list from it.
 */
package app.bible.ui;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import app.tagged.TaggedHolder;

import com.gallerel.theholybible.frags.NotesF;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import bookmarks.BookmarkEntry;

import text.TextFormatter;

import java.util.Locale;

public final class NoteItemClickListener implements View.OnClickListener {
    public final int mode;
    public final NoteViewHolder holder;

    public NoteItemClickListener(NoteViewHolder noteViewHolder, int i) {
        this.mode = i;
        this.holder = noteViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                NoteViewHolder viewHolder = this.holder;
                NotesF notesF = (NotesF) viewHolder.adapter.owner;
                // The position is read at click time, not when the listener is built, so a
                // recycled holder acts on the note it is bound to now.
                BookmarkEntry bookmarkEntry =
                        (BookmarkEntry) notesF.notes.get(viewHolder.getAdapterPosition());
                TaggedHolder taggedHolder = BibleBaseFragment.database;
                ContentValues contentValues = new ContentValues();
                // Putting null stores SQL NULL, which removes the note while keeping the texts row
                // itself.
                contentValues.put("note", (String) null);
                // The row is matched on three keys taken from the entry: chapter_id against its
                // bookId, then chapter_num and position.
                String[] whereArgs = new String[3];
                whereArgs[0] = String.valueOf(bookmarkEntry.bookId);
                whereArgs[1] = String.valueOf(bookmarkEntry.chapterNum);
                whereArgs[2] = String.valueOf(bookmarkEntry.position);
                if (((SQLiteDatabase) taggedHolder.payload)
                                .update(
                                        "texts",
                                        contentValues,
                                        "chapter_id = ? AND chapter_num = ? AND position = ?",
                                        whereArgs)
                        != -1) {
                    Toast.makeText(
                                    notesF.requireContext(),
                                    notesF.getString(2131951886),
                                    0)
                            .show();
                    // Reloading from getNotes replaces the fragment's list, so the screen reflects
                    // the cleared column.
                    notesF.updateNotes(BibleBaseFragment.database.getNotes());
                }
                return;
            }
            case 1: {
                NoteViewHolder viewHolder = this.holder;
                NotesF notesF = (NotesF) viewHolder.adapter.owner;
                notesF.showEditDialog(
                        (BookmarkEntry) notesF.notes.get(viewHolder.getAdapterPosition()));
                return;
            }
            case 2: {
                NoteViewHolder noteViewHolder = this.holder;
                NotesF notesF = (NotesF) noteViewHolder.adapter.owner;
                BookmarkEntry bookmarkEntry =
                        (BookmarkEntry) notesF.notes.get(noteViewHolder.getAdapterPosition());
                MaterialAlertDialogBuilder builder =
                        new MaterialAlertDialogBuilder(notesF.requireContext());
                Locale defaultLocale = Locale.getDefault();
                String pattern = "%s %d:%d Note";
                Object[] formatArgs = new Object[3];
                formatArgs[0] = bookmarkEntry.bookName;
                formatArgs[1] = bookmarkEntry.chapterNum;
                formatArgs[2] = bookmarkEntry.position;
                // For an entry with book name John, chapter 3 and position 16, the title reads
                // "John 3:16 Note".
                String title = String.format(
                            defaultLocale, pattern, formatArgs);
                builder.setTitle(title);
                builder.setMessage(TextFormatter.format(bookmarkEntry.note, 0));
                builder.setNegativeButton(
                        notesF.getString(android.R.string.cancel),
                        new DismissClickListener(3));
                // The positive and neutral buttons reuse ConfirmDialogClickListener with the same
                // entry: mode 0 shares the note and mode 1 opens the edit dialog.
                builder.setPositiveButton(
                        notesF.getString(2131951949),
                        new ConfirmDialogClickListener(
                                notesF, bookmarkEntry, 0));
                String editLabel = notesF.getString(2131951730);
                ConfirmDialogClickListener
                        confirmDialogClickListener =
                                new ConfirmDialogClickListener(
                                        notesF, bookmarkEntry, 1);
                builder.setNeutralButton(editLabel, confirmDialogClickListener);
                builder.show();
                return;
            }
            default: {
                NoteViewHolder viewHolder = this.holder;
                NotesF notesF = (NotesF) viewHolder.adapter.owner;
                BookmarkEntry bookmarkEntry =
                        (BookmarkEntry) notesF.notes.get(viewHolder.getAdapterPosition());
                // The preferences file name comes from a string resource, so code reading
                // last_read, last_book_id and last_position must open the same file.
                SharedPreferences.Editor editor =
                        notesF.requireContext()
                                .getSharedPreferences(
                                        notesF.getString(2131951916),
                                        0)
                                .edit();
                String bookName = bookmarkEntry.bookName;
                int chapterNum = bookmarkEntry.chapterNum;
                editor.putString("last_read", bookName + " " + chapterNum);
                editor.putInt("last_book_id", bookmarkEntry.bookId);
                // The stored position is zero-based while chapter numbers are one-based: chapter 3
                // is saved as last_position 2, alongside last_read "John 3".
                editor.putInt("last_position", chapterNum - 1);
                editor.apply();
                // Navigation happens after apply, which updates the in-memory preferences at once,
                // so the next screen can read the new values.
                Navigation.findNavController((RelativeLayout) notesF.binding.root)
                        .navigate(new ActionOnlyNavDirections(2131296342));
                return;
            }
        }
    }
}
