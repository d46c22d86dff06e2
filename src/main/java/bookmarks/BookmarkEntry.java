package bookmarks;

/**
 * One verse row with its book, as the bookmark, note and highlight lists show it. Some screens read
 * the chapter as chapterNum and the note as content; those fields hold the same values.
 */
public class BookmarkEntry {
    public final String bookName;
    public final int bookId;
    public final String text;
    public final int position;
    public final int color;
    public final String note;
    public final int chapter;
    public final int chapterNum;
    public final String content;

    public BookmarkEntry(String bookName, int bookId, String text, int position, int color, String note, int chapter) {
        this.bookName = bookName;
        this.bookId = bookId;
        this.text = text;
        this.position = position;
        this.color = color;
        this.note = note;
        this.chapter = chapter;
        this.chapterNum = chapter;
        this.content = note;
    }
}
