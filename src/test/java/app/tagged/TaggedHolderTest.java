/*
 * Checks the queries that TaggedHolder runs against a kjv translation database, which
 * SampleDatabases builds in the app's database directory before each test from a schema script and
 * a data script. Each test takes the holder's own SQLiteDatabase from its payload field. It writes
 * bookmark, note or colour values into the texts table through that connection with mark, then
 * checks what the holder's queries return. openSampleTranslation must run first, because holder
 * and db are only assigned there. close releases the connection, and the next test opens a new
 * holder on a freshly built file.
 */
package app.tagged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;

import backend.SampleDatabases;
import bookmarks.BookmarkEntry;
import com.gallerel.theholybible.data.Book;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The translation database layer, on the sample translation in the app's database directory. */
@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    /**
     * These are colour values as written to the color column. getHighlightsByColor is asked for
     * BLUE alone, and for 0, which returns every coloured verse.
     */
    private static final int RED = 0xFFFF0000;
    private static final int BLUE = 0xFF0000FF;

    private TaggedHolder holder;
    /**
     * This is the holder's own connection, taken from payload, so writes made here are seen by the
     * holder's reads without reopening the file.
     */
    private SQLiteDatabase db;

    @Before
    public void openSampleTranslation() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The file is built under the database path first, because the holder is then given only
        // the file name kjv.db to open.
        SampleDatabases.build(context, context.getDatabasePath("kjv.db"), "translation_schema.sql", "stubs/backend/data/kjv.sql");
        holder = new TaggedHolder(context, "kjv.db");
        db = (SQLiteDatabase) holder.payload;
    }

    @After
    public void close() {
        // Closes the holder's connection after each test, since the next test opens a new holder
        // on the same file.
        db.close();
    }

    /** Sets one column of one verse the way the reader does: by book id, chapter and position. */
    private void mark(String column, Object value, int bookId, int chapter, int position) {
        ContentValues values = new ContentValues();
        // ContentValues has typed put overloads, so an Integer goes in as a number, for a bookmark
        // flag or a colour, and anything else is cast to String, for note text. Any other type
        // fails that cast with ClassCastException.
        if (value instanceof Integer) values.put(column, (Integer) value); else values.put(column, (String) value);
        String[] args = {String.valueOf(bookId), String.valueOf(chapter), String.valueOf(position)};
        // A verse is addressed by book id in chapter_id, chapter in chapter_num and verse in
        // position, so exactly one row must change. For example, mark("bookmark", 1, 43, 1, 1)
        // flags John 1:1, and a verse missing from the sample data fails the assertion.
        assertEquals(1, db.update("texts", values, "chapter_id = ? AND chapter_num = ? AND position = ?", args));
    }

    private static List<String> references(List<BookmarkEntry> entries) {
        List<String> references = new ArrayList<>();
        // Each entry becomes "name#id chapter:position", for example "Genesis#1 2:3". The list is
        // sorted, so the assertions do not depend on the order in which the holder returns rows.
        for (BookmarkEntry e : entries) references.add(e.bookName + "#" + e.bookId + " " + e.chapter + ":" + e.position);
        Collections.sort(references);
        return references;
    }

    @Test
    public void booksByTestamentInOrderAndOneByIdSurvivingAParcel() {
        List<String> names = new ArrayList<>();
        // Mode 1 yields Genesis then Exodus, and mode 2 yields Matthew then John, so books must
        // come back grouped by testament and in order within each.
        for (int mode = 1; mode <= 2; mode++) for (Book book : holder.getChaptersByMode(mode)) names.add(mode + " " + book.name);
        assertEquals(List.of("1 Genesis", "1 Exodus", "2 Matthew", "2 John"), names);

        Book genesis = holder.getBook(1);
        // Book takes (_id, mode, num, title): mode is the testament, num the chapter count.
        assertEquals("Genesis 1 1 2", genesis.name + " " + genesis.id + " " + genesis.mode + " " + genesis.chapters);
        // An id with no row gives null rather than throwing.
        assertNull(holder.getBook(99));

        Parcel parcel = Parcel.obtain();
        genesis.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at its end, so it is rewound to 0 before CREATOR
        // reads the same fields back.
        parcel.setDataPosition(0);
        Book copy = Book.CREATOR.createFromParcel(parcel);
        assertEquals("Genesis 1 1 2", copy.name + " " + copy.id + " " + copy.mode + " " + copy.chapters);
    }

    @Test
    public void bookmarksAndNotesListOnlyTheMarkedVerses() {
        // Two verses are bookmarked and a third is given a note. The lists must keep them apart:
        // the note's verse is not among the bookmarks, and neither bookmarked verse is among the
        // notes.
        mark("bookmark", 1, 1, 2, 3);
        mark("bookmark", 1, 43, 1, 1);
        mark("note", "Light first", 1, 1, 3);

        assertEquals(List.of("Genesis#1 2:3", "John#43 1:1"), references(holder.getBookmarks()));
        // Index 1 is John 1:1 only if the holder lists Genesis 2:3 first. The entry's text field
        // carries the verse itself.
        assertEquals("In the beginning was the Word, and the Word was with God, and the Word was God.", holder.getBookmarks().get(1).text);

        List<BookmarkEntry> notes = holder.getNotes();
        assertEquals(List.of("Genesis#1 1:3"), references(notes));
        BookmarkEntry note = notes.get(0);
        // For a note entry, both note and content hold the note text, chapterNum holds the
        // chapter, 1, and text holds the verse.
        assertEquals("Light first|Light first|1|And God said, Let there be light: and there was light.",
                note.note + "|" + note.content + "|" + note.chapterNum + "|" + note.text);
    }

    @Test
    public void coloursAreDistinctAndHighlightsComeByColourOrAll() {
        // Before any mark, the sample data has no coloured verse, so the list starts empty.
        assertEquals(List.of(), holder.getColors());
        mark("color", RED, 1, 1, 1);
        mark("color", RED, 1, 1, 2);
        // RED goes on two verses and BLUE on one, so getColors must drop the duplicate and give
        // two values, not three.
        mark("color", BLUE, 40, 1, 2);

        List<Integer> colours = holder.getColors();
        assertEquals(2, colours.size());
        assertEquals(true, colours.contains(RED) && colours.contains(BLUE));

        List<BookmarkEntry> blue = holder.getHighlightsByColor(BLUE);
        assertEquals(List.of("Matthew#40 1:2"), references(blue));
        assertEquals(BLUE, blue.get(0).color);
        // Passing 0 returns the three marked verses across both colours.
        assertEquals(List.of("Genesis#1 1:1", "Genesis#1 1:2", "Matthew#40 1:2"), references(holder.getHighlightsByColor(0)));
    }

    @Test
    public void searchIndexHoldsEveryLineWithItsBookAndPlace() {
        // Fills the FTS table from texts. The row counts must then match one for one.
        holder.rebuildSearchIndex();

        assertEquals(DatabaseUtils.queryNumEntries(db, "texts"), DatabaseUtils.queryNumEntries(db, "FTS"));
        // Matching the word "comprehended" finds only John 1:5 in the sample. The row carries book
        // name John, book id 43, the book's chapter count 1, generation 2 (which matches John's
        // testament mode), chapter 1 and verse 5.
        Cursor found = db.rawQuery("SELECT book_name, book_id, no_of_chapters, generation, chapter_num, verse_num FROM FTS WHERE FTS MATCH ?",
                new String[]{"comprehended"});
        assertEquals(true, found.moveToFirst());
        assertEquals("John 43 1 2 1 5", found.getString(0) + " " + found.getInt(1) + " " + found.getInt(2) + " "
                + found.getInt(3) + " " + found.getInt(4) + " " + found.getInt(5));
        assertEquals(1, found.getCount());
        found.close();
    }
}
