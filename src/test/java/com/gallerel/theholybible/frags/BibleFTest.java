/*
 * Drives the reader screen BibleF as a user would. Each test starts MainActivity with the sample
 * kjv translation chosen, taps Start reading, and then uses verse lines, toolbar menu items, the
 * floating button and dialogs. Helpers find a verse line by its "number  " prefix among the list's
 * visible children, and fake a finger tap with a down and an up MotionEvent so that the verse's
 * click span receives it. Another helper reads a column of the texts table back through the
 * translation database held in BibleBaseFragment.database. Results are checked on the toolbar, the
 * selection bar, toasts, the clipboard, started intents, saved preferences and database rows.
 */
package com.gallerel.theholybible.frags;

import static com.gallerel.theholybible.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.ui.BibleBaseFragment;
import app.bible.ui.ChapterSelectFragment;
import app.bible.ui.VerseClickSpan;
import colorwheel.ColorWheelView;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.activities.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The reader, reached from home's "Start reading" with the sample translation open. */
@RunWith(RobolectricTestRunner.class)
public class BibleFTest {
    /**
     * Set by read, or by tests that start the activity themselves. The helpers and assertions that
     * need the activity use it afterwards.
     */
    MainActivity activity;

    @Before
    public void fresh() throws Exception {
        freshProcess();
        // Every test begins with kjv chosen. Tests that need no translation, or altered data,
        // change that after this runs.
        sampleTranslationChosen();
    }

    BibleF read() {
        // Once a translation is chosen, Start reading goes straight to the reader. The screen is
        // read from the navigation host after the looper has run the navigation.
        activity = start(null);
        activity.findViewById(R.id.start_button).performClick();
        idle();
        return (BibleF) screen(activity);
    }

    static List<String> shown(View view) {
        // The qualified call is needed because this one-argument shown hides the statically
        // imported shown of the same name.
        return com.gallerel.theholybible.TestApp.shown(view, new ArrayList<>());
    }

    /** The line of the chapter list that starts with this verse number. */
    static TextView verse(BibleF bible, int number) {
        List<TextView> found = new ArrayList<>();
        // Verse lines begin with the number and two spaces, so "1  " matches verse 1 but not verse
        // 10 or the chapter heading "1". Only views the RecyclerView currently holds are searched,
        // and get(0) throws when no line matches.
        find(bible.binding.recyclerView, number + "  ", found);
        return found.get(0);
    }

    static void find(View view, String start, List<TextView> found) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) found.add((TextView) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), start, found);
    }

    /** A finger on the verse's text, down and up. */
    static void tap(TextView view) {
        long now = SystemClock.uptimeMillis();
        // The offsets put the touch just inside the text area rather than on the padding, so the
        // touch lands on the verse's text.
        float x = view.getTotalPaddingLeft() + 20, y = view.getTotalPaddingTop() + 5;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets the click handling posted by the touch run before the test continues.
        idle();
    }

    static void menu(BibleF bible, int item) {
        // performIdentifierAction runs the toolbar item as if it had been chosen from the menu.
        bible.binding.toolbar.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    static String column(String column, int book, int chapter, int position) {
        // Reads one column of one verse, addressed the same way the reader does, through the
        // reader's open database. The value comes back as a string, for example "1" for a
        // bookmark, or null when the column is unset.
        try (Cursor c = ((SQLiteDatabase) BibleBaseFragment.database.payload).rawQuery("SELECT " + column + " FROM texts WHERE chapter_id = ? AND chapter_num = ? AND position = ?",
                new String[]{"" + book, "" + chapter, "" + position})) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void opensAtTheLastChapterReadAndSavesTheChapterScrolledTo() {
        // last_position counts chapters from 0, so position 1 of book 1 opens Genesis 2, which is
        // list item 1 and the last one visible.
        prefs.edit().putInt("last_book_id", 1).putInt("last_position", 1).apply();
        BibleF bible = read();
        assertEquals("Genesis 2", bible.binding.toolbar.getTitle().toString());
        assertEquals("King James Version", bible.binding.toolbar.getSubtitle().toString());
        assertEquals(1, bible.layoutManager.findLastVisibleItemPosition());
        assertTrue(shown(bible.binding.recyclerView).contains("1  Thus the heavens and the earth were finished, and all the host of them."));

        // Scrolling far up reaches the first chapter. The reader then saves position 0 and
        // "Genesis 1" as last_read.
        bible.binding.recyclerView.scrollBy(0, -100000);
        idle();
        assertEquals("Genesis 1", bible.binding.toolbar.getTitle().toString());
        assertEquals(0, prefs.getInt("last_position", -1));
        assertEquals("Genesis 1", prefs.getString("last_read", null));
        // A chapter's item starts with the book name, the chapter number and a section heading,
        // then its verses.
        assertTrue(shown(bible.binding.recyclerView).containsAll(List.of("Genesis", "1", "The Creation", "1  In the beginning God created the heaven and the earth.")));
    }

    @Test
    public void afterATranslationSwitchTheReaderStartsAtTheFirstBooksFirstChapter() {
        // With last_book_id -1, the saved position 1 is ignored and the reader opens Genesis 1.
        prefs.edit().putInt("last_book_id", -1).putInt("last_position", 1).apply();
        assertEquals("Genesis 1", read().binding.toolbar.getTitle().toString());
    }

    @Test
    public void tappedVersesAreSelectedUntilTappedAgainOrCleared() {
        BibleF bible = read();
        assertEquals(View.GONE, bible.binding.versesLayout.getVisibility());
        // Selecting verse 3 and then verse 1 lists them sorted, as "Genesis 1:1, 3", and the
        // selection bar replaces the empty bar.
        tap(verse(bible, 3));
        tap(verse(bible, 1));
        assertEquals(View.VISIBLE, bible.binding.versesLayout.getVisibility());
        assertEquals(View.GONE, bible.binding.emptyLayout.getVisibility());
        assertEquals("Genesis 1:1, 3", bible.binding.verseText.getText().toString());

        // Tapping a selected verse again deselects it. Removing the last one brings back the empty
        // bar.
        tap(verse(bible, 1));
        assertEquals("Genesis 1:3", bible.binding.verseText.getText().toString());
        tap(verse(bible, 3));
        assertEquals(View.GONE, bible.binding.versesLayout.getVisibility());
        assertEquals(View.VISIBLE, bible.binding.emptyLayout.getVisibility());

        tap(verse(bible, 2));
        // Cancel clears every selected verse at once.
        bible.binding.cancelButton.performClick();
        assertTrue(bible.verses.isEmpty());
        assertEquals(View.GONE, bible.binding.versesLayout.getVisibility());
    }

    @Test
    public void selectedVersesAreBookmarkedAndAnnotated() {
        BibleF bible = read();
        tap(verse(bible, 2));
        tap(verse(bible, 4));
        // With verses 2 and 4 selected, the toast reports both bookmarks, and verse 4's row holds
        // 1 in bookmark.
        bible.binding.bookmarkButton.performClick();
        assertEquals("2 added to bookmarks", ShadowToast.getTextOfLatestToast());
        assertEquals("1", column("bookmark", 1, 1, 4));

        bible.binding.noteButton.performClick();
        // The note sheet is the latest dialog. Saving stores its text on verse 2, shows a toast
        // and closes the sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextInputEditText) sheet.findViewById(R.id.note_content_input)).setText("A note");
        sheet.findViewById(R.id.save_note_button).performClick();
        idle();
        assertEquals("Note saved", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
        assertEquals("A note", column("note", 1, 1, 2));

        // Cancelling a second note closes the sheet and leaves the saved note unchanged.
        bible.binding.noteButton.performClick();
        sheet = ShadowDialog.getLatestDialog();
        ((TextInputEditText) sheet.findViewById(R.id.note_content_input)).setText("Dropped");
        sheet.findViewById(R.id.cancel_note_button).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("A note", column("note", 1, 1, 2));
    }

    @Test
    public void selectedVersesAreCopiedAndShared() {
        BibleF bible = read();
        tap(verse(bible, 3));
        bible.binding.copyButton.performClick();
        // The copied text is the reference line followed by the verse with its number. Share sends
        // the same text as EXTRA_TEXT inside a chooser intent.
        String text = "Genesis 1:3\n3 And God said, Let there be light: and there was light.";
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        bible.binding.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pickedColourIsStoredOnTheSelectedVerses() {
        BibleF bible = read();
        tap(verse(bible, 5));
        bible.binding.colorButton.performClick();
        // The colour picker is an AlertDialog. Its negative button closes it without writing a
        // colour.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown(picker.getWindow().getDecorView()).contains("Select text colour"));
        picker.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(picker.isShowing());
        assertNull(column("color", 1, 1, 5));

        bible.binding.colorButton.performClick();
        picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The wheel is the first child of the first child of the dialog's custom frame. Setting it
        // and confirming stores Color.RED's int value in the color column.
        ColorWheelView wheel = (ColorWheelView) ((ViewGroup) ((ViewGroup) picker.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).getChildAt(0);
        wheel.setColor(Color.RED, true);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(String.valueOf(Color.RED), column("color", 1, 1, 5));
        // The verse's click span now carries the new colour, and applying a colour also clears the
        // selection.
        assertEquals(Color.RED, ((Spanned) verse(bible, 5).getText()).getSpans(0, 1, VerseClickSpan.class)[0].highlight.verse.color);
        assertTrue(bible.verses.isEmpty());
        assertEquals(View.GONE, bible.binding.versesLayout.getVisibility());
    }

    @Test
    public void fontSheetChangesFontAndSizeAndSavesThem() {
        BibleF bible = read();
        menu(bible, R.id.menu_font);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The font button shows the current font name, Libre Baskerville before any change.
        assertEquals("Libre Baskerville", ((TextView) sheet.findViewById(R.id.font_button)).getText().toString());
        sheet.findViewById(R.id.font_button).performClick();
        Dialog fonts = ShadowDialog.getLatestDialog();
        ListView list = fonts.findViewById(R.id.list_view_books);
        // Item 1 of the font list is DejaVu Sans. Clicking it and closing the list leaves that
        // font chosen on the sheet.
        assertEquals("DejaVu Sans", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
        list.performItemClick(null, 1, 1);
        fonts.findViewById(R.id.select_text_cancel).performClick();
        ((Slider) sheet.findViewById(R.id.font_size_slider)).setValue(30f);
        idle();
        assertEquals(30f, verse(bible, 1).getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        // Apply closes the sheet and saves the font name, its font resource id and the size under
        // fontName, fontID and fontSize.
        sheet.findViewById(R.id.apply_font_button).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("DejaVu Sans", prefs.getString("fontName", null));
        assertEquals(R.font.dejavu_sans, prefs.getInt("fontID", 0));
        assertEquals(30f, prefs.getFloat("fontSize", 0), 0);

        // Reopening the sheet shows the saved font, and cancel closes it.
        menu(bible, R.id.menu_font);
        sheet = ShadowDialog.getLatestDialog();
        assertEquals("DejaVu Sans", ((TextView) sheet.findViewById(R.id.font_button)).getText().toString());
        sheet.findViewById(R.id.cancel_font_button).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void chapterPickerMovesTheReaderToTheChosenBookAndChapter() {
        BibleF bible = read();
        // The floating button opens the picker as a child fragment tagged bNav. It lists the
        // translation's name and the numbered books of both testaments.
        bible.binding.fab.performClick();
        idle();
        ChapterSelectFragment picker = (ChapterSelectFragment) bible.getChildFragmentManager().findFragmentByTag("bNav");
        assertTrue(shown(picker.requireView()).containsAll(List.of("King James Version", "1.", "Genesis", "2.", "Exodus", "Matthew", "John")));
        // Child 1 of the New Testament list is John, whose grid has one chapter in the sample.
        // Choosing that chapter closes the picker, shows John 1 and saves book id 43.
        picker.binding.secondaryBookList.getChildAt(1).performClick();
        idle();
        RecyclerView grid = (RecyclerView) ((ViewGroup) picker.dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        idle();
        assertNull(bible.getChildFragmentManager().findFragmentByTag("bNav"));
        assertEquals("John 1", bible.binding.toolbar.getTitle().toString());
        assertTrue(shown(bible.binding.recyclerView).contains("1  In the beginning was the Word, and the Word was with God, and the Word was God."));
        assertEquals(43, prefs.getInt("last_book_id", 0));
    }

    /** Picks a book of the Old or New Testament, then one of its chapters, in the book picker. */
    static void pick(BibleF bible, boolean newTestament, int book, int chapter) {
        // Book and chapter are child indexes from 0 in the visible list and grid. For example,
        // pick(bible, true, 1, 0) picks John 1.
        bible.binding.fab.performClick();
        idle();
        ChapterSelectFragment picker = (ChapterSelectFragment) bible.getChildFragmentManager().findFragmentByTag("bNav");
        (newTestament ? picker.binding.secondaryBookList : picker.binding.primaryBookList).getChildAt(book).performClick();
        idle();
        ((RecyclerView) ((ViewGroup) picker.dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).getChildAt(chapter).performClick();
        idle();
    }

    /** Another chapter of the same book keeps the selection; another book drops it. */
    @Test
    public void pickingAnotherBookDropsTheSelectedVerses() {
        BibleF bible = read();
        tap(verse(bible, 3));
        // Index 1 in Genesis is chapter 2, a chapter of the same book, so the Genesis 1:3
        // selection survives. Moving to John then drops it.
        pick(bible, false, 0, 1);
        assertEquals("Genesis 1:3", bible.binding.verseText.getText().toString());
        pick(bible, true, 1, 0);
        assertEquals("John 1", bible.binding.toolbar.getTitle().toString());
        assertTrue(bible.verses.isEmpty());
        assertEquals(View.GONE, bible.binding.versesLayout.getVisibility());
        assertEquals(View.VISIBLE, bible.binding.emptyLayout.getVisibility());
    }

    @Test
    public void closingThePickerWithNoBookChosenLeavesTheReaderWhereItWas() {
        BibleF bible = read();
        // The menu opens the same picker, and its close item removes it without moving the reader
        // from Genesis 1.
        menu(bible, R.id.menu_select_book);
        ChapterSelectFragment picker = (ChapterSelectFragment) bible.getChildFragmentManager().findFragmentByTag("bNav");
        picker.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_close_picker, 0);
        idle();
        assertNull(bible.getChildFragmentManager().findFragmentByTag("bNav"));
        assertEquals("Genesis 1", bible.binding.toolbar.getTitle().toString());

        bible.binding.fab.performClick();
        idle();
        // Back with the picker open closes only the picker, and the reader stays the current
        // screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertNull(bible.getChildFragmentManager().findFragmentByTag("bNav"));
        assertSame(bible, screen(activity));
    }

    @Test
    public void menuItemsReachTheirScreensAndBackLeaves() {
        // Each pair is a menu item and the destination it must reach. A fresh read for each pair
        // starts every item from the reader.
        int[][] items = {{R.id.menu_bookmarks, R.id.bookmarksF}, {R.id.menu_notes, R.id.notesF}, {R.id.menu_colored, R.id.coloredF}, {R.id.menu_translations, R.id.translations}, {R.id.menu_home, R.id.nav_home}};
        for (int[] item : items) {
            BibleF bible = read();
            menu(bible, item[0]);
            assertEquals(item[1], host(activity).getNavController().getCurrentDestination().getId());
        }
        read();
        // Back from the reader returns to home.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(R.id.nav_home, host(activity).getNavController().getCurrentDestination().getId());
    }

    @Test
    public void bannerLoadsIntoItsSlot() {
        BibleF bible = read();
        // The ad slot's first child is an AdView once the reader is shown.
        assertTrue(bible.binding.adContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    public void withNoTranslationOpenTheReaderGoesBack() {
        // Clearing the open database and the chosen file name leaves nothing to read, so
        // navigating to the reader ends on home.
        BibleBaseFragment.database = null;
        prefs.edit().remove("current_filename").apply();
        activity = start(null);
        host(activity).getNavController().navigate(R.id.bibleF);
        idle();
        assertEquals(R.id.nav_home, host(activity).getNavController().getCurrentDestination().getId());
    }

    @Test
    public void aTranslationWithNoBooksSendsTheReaderBack() {
        // Emptying chapters leaves no book to show, so Start reading ends on home.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("kjv.db").getPath(), null, 0);
        db.execSQL("DELETE FROM chapters");
        db.close();
        activity = start(null);
        activity.findViewById(R.id.start_button).performClick();
        idle();
        assertEquals(R.id.nav_home, host(activity).getNavController().getCurrentDestination().getId());
    }

    @Test
    public void anEmptyChapterShowsNoVerses() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("kjv.db").getPath(), null, 0);
        // Leviticus is added as book 3 with no rows in texts, so the reader shows only its name
        // and chapter number.
        db.execSQL("INSERT INTO chapters (_id, title, num, mode) VALUES (3, 'Leviticus', 1, 1)");
        db.close();
        prefs.edit().putInt("last_book_id", 3).apply();
        BibleF bible = read();
        assertEquals("Leviticus 1", bible.binding.toolbar.getTitle().toString());
        assertEquals(List.of("Leviticus", "1"), shown(bible.binding.recyclerView));
    }
}
