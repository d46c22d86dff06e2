/*
 * Saves the result of a tap for one of three fragments, with the mode choosing the fragment and
 * the meaning of the two untyped fields. Mode 0 stores a verse note from a text field into the
 * texts table and closes its sheet, mode 1 counts a devotion as read, and any other mode counts a
 * prayer amen. The counting modes read the old count from the preferences passed as input, add
 * one, and write the new count along with the string passed as dialog. They then disable their
 * button, so further taps on it are ignored.
 */
package app.bible.ui;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import app.tagged.TaggedHolder;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.data.Book;
import com.gallerel.theholybible.frags.BibleF;
import com.gallerel.theholybible.frags.CommentaryF;
import com.gallerel.theholybible.frags.PrayerF;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import models.VerseHighlight;

public final class RecordClickListener implements View.OnClickListener {

    public final int mode;

    public final BibleBaseFragment fragment;

    /**
     * A TextInputEditText in mode 0; in the other modes, the SharedPreferences the old count is
     * read from.
     */
    public final Object input;

    /**
     * The sheet to dismiss in mode 0; in the other modes, the String stored as the last devotion
     * read or the last prayer amen.
     */
    public final Object dialog;

    public RecordClickListener(BibleBaseFragment bibleBaseFragment, Object input, Object dialog, int mode) {
        this.mode = mode;
        this.fragment = bibleBaseFragment;
        this.input = input;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                TaggedHolder taggedHolder = BibleBaseFragment.database;
                BibleF bibleF = (BibleF) this.fragment;
                Book book = bibleF.currentBook;
                // The note goes on the first selected verse only; get(0) throws on an empty
                // selection, so this needs at least one selected verse.
                VerseHighlight verseHighlight = (VerseHighlight) bibleF.verses.get(0);
                String note = ((TextInputEditText) this.input).getText().toString();

                taggedHolder.getClass();
                ContentValues contentValues = new ContentValues();
                contentValues.put("note", note);
                // Matches rows the same way as the bookmark action: current book id, chapter
                // number and verse position. The sheet below is dismissed whether or not the toast
                // shows.
                if (((SQLiteDatabase) taggedHolder.payload).update("texts", contentValues, "chapter_id = ? AND chapter_num = ? AND position = ?", new String[]{String.valueOf(book.id), String.valueOf(verseHighlight.chapterNumber), String.valueOf(verseHighlight.verse.position)}) != -1) {
                    Toast.makeText(bibleF.requireContext(), bibleF.getString(R.string.note_saved), 0).show();
                }
                ((sheets.SheetDialog) this.dialog).dismiss();
                return;
            case 1:
                CommentaryF commentaryF = (CommentaryF) this.fragment;
                SharedPreferences.Editor edit = commentaryF.requireContext().getSharedPreferences(commentaryF.getString(R.string.var_settings), 0).edit();
                // Adds one to the stored count, so 4 reads become 5; a missing key counts as 0 and
                // gives 1.
                edit.putInt("devotion_reads", ((SharedPreferences) this.input).getInt("devotion_reads", 0) + 1);
                edit.putString("last_devotion_read", (String) this.dialog);
                edit.apply();
                ((MaterialButton) commentaryF.binding.readButton).setEnabled(false);
                Toast.makeText(commentaryF.requireContext(), commentaryF.getString(R.string.devotion_read_message), 0).show();
                return;
            default:
                PrayerF prayerF = (PrayerF) this.fragment;
                SharedPreferences.Editor amenEditor = prayerF.requireContext().getSharedPreferences(prayerF.getString(R.string.var_settings), 0).edit();
                // Same counting as the devotion branch, under the prayer keys and with the amen
                // button.
                amenEditor.putInt("prayer_amens", ((SharedPreferences) this.input).getInt("prayer_amens", 0) + 1);
                amenEditor.putString("last_prayer_amen", (String) this.dialog);
                amenEditor.apply();
                ((MaterialButton) prayerF.binding.amenButton).setEnabled(false);
                Toast.makeText(prayerF.requireContext(), prayerF.getString(R.string.prayer_amen_message), 0).show();
                return;
        }
    }
}
