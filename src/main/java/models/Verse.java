package models;

/**
 * One line of a chapter as the reader shows it: a numbered verse or a heading.
 */
public class Verse {
    public final String text;

    public Verse(String text) {
        this.text = text;
    }
}
