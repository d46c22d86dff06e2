package models;

/**
 * A heading line of a chapter; it has no number and cannot be selected.
 */
public class PlainVerse extends Verse {
    public PlainVerse(String text) {
        super(text);
    }
}
