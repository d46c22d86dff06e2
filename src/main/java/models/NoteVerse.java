package models;

/**
 * A numbered verse: position is its verse number (also read as number) and color its stored
 * highlight, 0 when it has none.
 */
public class NoteVerse extends Verse {
    public final int position;
    public final int number;
    public final int color;

    public NoteVerse(String text, int position, int color) {
        super(text);
        this.position = position;
        this.number = position;
        this.color = color;
    }
}
