package com.gallerel.theholybible.data;

/**
 * The verse of the day as the backend sends it: its day (MMddyyyy), the verse's reference and text,
 * a thought, a prayer and an image URL.
 */
public final class VerseOfDay {
    public String day;
    public String verseNumber;
    public String verse;
    public String thought;
    public String prayer;
    public String image;
    // The screens read the same values under other names: title = verseNumber, body = verse,
    // subtitle = thought, text = prayer, imageUrl = image. named() fills them in.
    public String title, body, subtitle, text, imageUrl;

    public VerseOfDay named() {
        title = verseNumber;
        body = verse;
        subtitle = thought;
        text = prayer;
        imageUrl = image;
        return this;
    }
}
