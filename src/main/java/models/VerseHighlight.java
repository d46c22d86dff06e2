package models;

/**
 * A selected verse and the chapter it is in. Equality is identity: the span that added one removes
 * the same instance.
 */
public class VerseHighlight {
    public final int chapterNumber;
    public final NoteVerse verse;

    public VerseHighlight(int chapterNumber, NoteVerse verse) {
        this.chapterNumber = chapterNumber;
        this.verse = verse;
    }
}
