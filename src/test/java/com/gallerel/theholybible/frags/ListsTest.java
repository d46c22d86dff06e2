/*
 * Exercises the bookmark, note and highlight lists against the open translation's SQLite database.
 * The tests write the bookmark, note and color columns of the texts table directly with mark, open
 * a list from a home link, and then check the visible text, the counts from count, toasts and
 * dialogs. Both mark and count go through BibleBaseFragment.database.payload, so they need
 * startWith(true), which chooses the sample translation before start. The row helpers fetch
 * RecyclerView holders by adapter position, and click asserts that a view is shown before pressing
 * it. The last test starts without a translation and checks where each list leads.
 */
package com.gallerel.theholybible.frags;

import static com.gallerel.theholybible.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.ui.BibleBaseFragment;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The bookmark, note and highlight lists, reached from home with the sample translation open. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Genesis 1:1 in the sample translation, used to tell whether the first bookmark row is still
     * listed.
     */
    static final String GEN_1_1 = "In the beginning God created the heaven and the earth.";
    MainActivity activity;
    LandingF home;

    @Before
    public void fresh() throws Exception {
        // Each test then calls startWith itself, so it can choose whether a translation is set up.
        freshProcess();
    }

    void startWith(boolean translation) throws Exception {
        // Runs before start(null). The no-translation test skips it, after which
        // BibleBaseFragment.database is null.
        if (translation) sampleTranslationChosen();
        activity = start(null);
        home = (LandingF) screen(activity);
    }

    static SQLiteDatabase db() {
        return (SQLiteDatabase) BibleBaseFragment.database.payload;
    }

    /** Sets a column of verses as the reader's bookmark, note and colour actions do. */
    static void mark(String column, Object value, int book, int chapter, int... positions) {
        for (int position : positions) {
            db().execSQL("UPDATE texts SET " + column + " = ? WHERE chapter_id = ? AND chapter_num = ? AND position = ?",
                    new Object[] {value, book, chapter, position});
        }
    }

    static String count(String where) {
        // count(*) always yields exactly one row, so moveToFirst is enough. try-with-resources
        // closes the cursor. The where text is concatenated, so callers quote literals themselves,
        // as in note = 'first'.
        try (Cursor c = db().rawQuery("SELECT count(*) FROM texts WHERE " + where, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    <T extends Fragment> T open(View link) {
        link.performClick();
        idle();
        return (T) screen(activity);
    }

    List<String> shownOn(Fragment screen) {
        return shown(screen.requireView(), new ArrayList<>());
    }

    static View row(Object list, int position, int id) {
        // The holder exists only for positions the RecyclerView has laid out, and every test here
        // uses position 0. An id of 0 returns the whole row instead of a child.
        View row = ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    static void click(Object view) {
        // performClick would also work on a hidden view, so the assertion ensures that a user
        // could actually tap it.
        assertTrue(((View) view).isShown());
        ((View) view).performClick();
        idle();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Takes a DialogInterface button constant (positive, negative or neutral) of the latest
     * dialog.
     */
    static void press(int button) {
        click(dialog().getButton(button));
    }

    // Bookmarks

    @Test
    public void bookmarksListWithClearAllPastThreeAndRemoveOne() throws Exception {
        startWith(true);
        // Four bookmarks: three in Genesis 1 and one at book 43, listed as John 1:1.
        mark("bookmark", 1, 1, 1, 1, 2, 3);
        mark("bookmark", 1, 43, 1, 1);
        BookmarksF bookmarks = open((View) home.binding.readLink);
        List<String> shown = shownOn(bookmarks);
        assertTrue(shown.toString(), shown.containsAll(List.of("Bookmarks", "Genesis 1:1", GEN_1_1, "Genesis 1:3", "John 1:1", "[Clear all]")));

        // Removing row 0 drops Genesis 1:1, leaving 3 in both the database and the fragment's
        // list.
        click(row(bookmarks.binding.recyclerView, 0, R.id.delete_button));
        assertEquals("Bookmark removed", ShadowToast.getTextOfLatestToast());
        assertEquals("3", count("bookmark IS NOT NULL"));
        assertEquals(3, bookmarks.bookmarks.size());
        assertTrue(!shownOn(bookmarks).contains(GEN_1_1));
        // With four bookmarks Clear all is shown, and with three it is GONE. The highlights test
        // also sees it GONE with three.
        assertEquals(View.GONE, bookmarks.binding.clearButton.getVisibility());
    }

    @Test
    public void bookmarkOpensTheReaderAtItsChapter() throws Exception {
        startWith(true);
        mark("bookmark", 1, 1, 2, 3);
        BookmarksF bookmarks = open((View) home.binding.readLink);
        // An id of 0 clicks the whole row rather than a button in it.
        click(row(bookmarks.binding.recyclerView, 0, 0));
        BibleF reader = (BibleF) screen(activity);
        assertEquals("Genesis", reader.currentBook.name);
        // In all three opening tests, last_position equals chapter_num minus one: chapter 2 gives
        // 1 and chapter 1 gives 0.
        assertEquals(1, prefs.getInt("last_position", -1));
        assertEquals("Genesis 2", prefs.getString("last_read", null));
    }

    @Test
    public void clearAllBookmarksAfterConfirmingThenLeave() throws Exception {
        startWith(true);
        mark("bookmark", 1, 1, 1, 1, 2, 3, 4);
        BookmarksF bookmarks = open((View) home.binding.readLink);
        click(bookmarks.binding.clearButton);
        assertEquals("Clear all", ((TextView) dialog().findViewById(R.id.alertTitle)).getText().toString());
        // Cancel must leave all four bookmarks in place.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("4", count("bookmark IS NOT NULL"));

        click(bookmarks.binding.clearButton);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0", count("bookmark IS NOT NULL"));
        // After clearing, the screen shows only the back button, the title and the empty message.
        assertEquals(List.of("[Back]", "Bookmarks", "No bookmarks yet."), shownOn(bookmarks));

        click(bookmarks.binding.backButton);
        assertEquals(LandingF.class, screen(activity).getClass());
    }

    // Notes

    @Test
    public void viewANoteToShareOrEditAndSaveIt() throws Exception {
        startWith(true);
        // The note is stored with HTML tags. The dialog and the share below show it differently.
        mark("note", "Let there be <b>light</b>", 1, 1, 3);
        NotesF notes = open((View) home.binding.notesLink);
        assertTrue(shownOn(notes).containsAll(List.of("Notes", "Genesis 1:3", "Let there be <b>light</b>")));

        click(row(notes.binding.recyclerView, 0, R.id.show_button));
        assertEquals("Genesis 1:3 Note", ((TextView) dialog().findViewById(R.id.alertTitle)).getText().toString());
        // The dialog message shows the note with its markup rendered, so the tags are gone.
        assertEquals("Let there be light", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing sends the raw stored string, tags included.
        assertEquals("Let there be <b>light</b>", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        click(row(notes.binding.recyclerView, 0, R.id.show_button));
        // Neutral opens the editor, prefilled with the raw stored text.
        press(DialogInterface.BUTTON_NEUTRAL);
        TextView input = dialog().findViewById(R.id.edit_note_input);
        assertEquals("Let there be <b>light</b>", input.getText().toString());
        input.setText("Light first");
        click(dialog().findViewById(R.id.save_button));
        assertEquals("Note updated", ShadowToast.getTextOfLatestToast());
        assertTrue(!dialog().isShowing());
        // After saving, the list shows the new text without the screen being reopened.
        assertTrue(shownOn(notes).contains("Light first"));

        // Cancel leaves the note as it was.
        click(row(notes.binding.recyclerView, 0, R.id.edit_button));
        ((TextView) dialog().findViewById(R.id.edit_note_input)).setText("dropped");
        // This editor is reached through the row's edit_button, not through the show dialog, and
        // its cancel must not write.
        click(dialog().findViewById(R.id.cancel_button));
        assertTrue(!dialog().isShowing());
        assertEquals("1", count("note = 'Light first'"));
    }

    @Test
    public void deleteOneNoteAndClearAllAfterConfirmingThenLeave() throws Exception {
        startWith(true);
        mark("note", "first", 1, 1, 1);
        mark("note", "a note", 1, 1, 2, 3, 4, 5);
        NotesF notes = open((View) home.binding.notesLink);
        // Five notes in Genesis 1, with the one at position 1 listed first, so row 0 is 'first'.
        assertEquals(5, notes.notes.size());
        click(row(notes.binding.recyclerView, 0, R.id.delete_button));
        assertEquals("Note deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("0", count("note = 'first'"));
        assertTrue(!shownOn(notes).contains("first"));

        click(notes.binding.clearButton);
        press(DialogInterface.BUTTON_NEGATIVE);
        // Cancel keeps the four remaining notes.
        assertEquals("4", count("note IS NOT NULL"));
        click(notes.binding.clearButton);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0", count("note IS NOT NULL"));
        assertTrue(shownOn(notes).contains("No notes yet."));

        click(notes.binding.backButton);
        assertEquals(LandingF.class, screen(activity).getClass());
    }

    @Test
    public void noteOpensTheReaderAtItsChapter() throws Exception {
        startWith(true);
        mark("note", "Word", 43, 1, 1);
        NotesF notes = open((View) home.binding.notesLink);
        click(row(notes.binding.recyclerView, 0, 0));
        assertEquals("John", ((BibleF) screen(activity)).currentBook.name);
        assertEquals(0, prefs.getInt("last_position", -1));
        // Book 43 is stored as last_book_id, and chapter 1 gives last_position 0.
        assertEquals(43, prefs.getInt("last_book_id", -1));
    }

    // Highlights

    @Test
    public void highlightsListEveryColourAndFilterByOneFromThePopup() throws Exception {
        startWith(true);
        // Colours are ARGB int literals; 0xffff0000 is a negative int in Java. Two distinct
        // colours over three verses are written.
        mark("color", 0xffff0000, 1, 1, 1, 3);
        mark("color", 0xff00ff00, 40, 1, 1);
        ColoredF colored = open((View) home.binding.bibleButton);
        List<String> shown = shownOn(colored);
        assertTrue(shown.toString(), shown.containsAll(List.of("Highlights", "[Colour]", "Genesis 1:1", "Genesis 1:3", "Matthew 1:1")));
        // Only three highlights, so Clear all stays hidden.
        assertEquals(View.GONE, colored.binding.clearButton.getVisibility());

        click(colored.binding.colorButton);
        assertTrue(colored.popup.isShowing());
        // The popup lists one entry per distinct colour, giving 2 here.
        assertEquals(2, colored.popup.getListView().getCount());
        // popupItems holds the colour values, so indexOf with the boxed green finds its row to
        // click.
        colored.popup.performItemClick(colored.popupItems.indexOf(0xff00ff00));
        idle();
        assertTrue(!colored.popup.isShowing());
        shown = shownOn(colored);
        // Filtering by green keeps Matthew 1:1 and drops the red Genesis rows.
        assertTrue(shown.toString(), shown.contains("Matthew 1:1") && !shown.contains("Genesis 1:1"));
    }

    @Test
    public void highlightOpensTheReaderAtItsVerse() throws Exception {
        startWith(true);
        mark("color", 0xff0000ff, 1, 2, 2);
        ColoredF colored = open((View) home.binding.bibleButton);
        // Highlight rows open the reader through gotoChapterButton, not through a row click.
        click(row(colored.binding.coloredList, 0, R.id.gotoChapterButton));
        assertEquals("Genesis", ((BibleF) screen(activity)).currentBook.name);
        assertEquals(1, prefs.getInt("last_position", -1));
    }

    @Test
    public void clearHighlightsAfterConfirmingThenLeave() throws Exception {
        startWith(true);
        mark("color", 0xffff0000, 1, 1, 1, 2, 3, 4);
        ColoredF colored = open((View) home.binding.bibleButton);
        click(colored.binding.clearButton);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("4", count("color IS NOT NULL"));
        click(colored.binding.clearButton);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0", count("color IS NOT NULL"));
        // The empty state has two lines: the message and a hint about the reader.
        assertEquals(List.of("[Back]", "Highlights", "No highlighted verses yet.", "Select verses in the reader and tap Colour."), shownOn(colored));

        click(colored.binding.backButton);
        assertEquals(LandingF.class, screen(activity).getClass());
    }

    // No translation

    @Test
    public void withNoTranslationOpenEachListSaysSoAndLeads() throws Exception {
        startWith(false);
        // Without sampleTranslationChosen, no database is open.
        assertNull(BibleBaseFragment.database);
        // Notes and highlights go back home at once.
        assertEquals(LandingF.class, open((View) home.binding.notesLink).getClass());
        assertEquals("No translation is open yet. Choose one first.", ShadowToast.getTextOfLatestToast());
        // Reset so the next assertion sees only a toast raised by the next click.
        ShadowToast.reset();
        assertEquals(LandingF.class, open((View) home.binding.bibleButton).getClass());
        assertEquals("No translation is open yet. Choose one first.", ShadowToast.getTextOfLatestToast());

        // Bookmarks pops to the reader, which is not open from home: it stays, and its back button leads home.
        ShadowToast.reset();
        // Unlike notes and highlights, the bookmarks screen stays open after its toast.
        BookmarksF bookmarks = open((View) home.binding.readLink);
        assertEquals("No translation is open yet. Choose one first.", ShadowToast.getTextOfLatestToast());
        click(bookmarks.binding.backButton);
        assertEquals(LandingF.class, screen(activity).getClass());
    }
}
