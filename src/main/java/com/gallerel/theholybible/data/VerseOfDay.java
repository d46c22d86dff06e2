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
    public String imageUrl;
}
