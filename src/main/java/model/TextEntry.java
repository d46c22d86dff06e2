package model;

/**
 * One prayer read from the prayers database. The number is not used.
 */
public final class TextEntry {
    public final String text;

    public TextEntry(String text, int number) {
        this.text = text;
    }
}
