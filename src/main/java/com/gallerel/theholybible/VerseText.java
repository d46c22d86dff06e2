package com.gallerel.theholybible;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import models.VerseHighlight;

/**
 * Text of the reader's selected verses, in chapter and verse order whatever order they were tapped
 * in: reference gives the reference for the selection bar, e.g. "John 1:1, 3; 2:5", and withVerses
 * adds each verse's number and text on its own line for copy and share.
 */
public final class VerseText {

    public static CharSequence reference(String bookName, List<?> selection) {
        StringBuilder text = new StringBuilder(bookName);
        int chapter = -1;
        for (VerseHighlight highlight : sorted(selection)) {
            if (highlight.chapterNumber != chapter) {
                text.append(chapter == -1 ? " " : "; ").append(highlight.chapterNumber).append(':');
                chapter = highlight.chapterNumber;
            } else {
                text.append(", ");
            }
            text.append(highlight.verse.position);
        }
        return text.toString();
    }

    public static String withVerses(String bookName, List<?> selection) {
        StringBuilder text = new StringBuilder(reference(bookName, selection));
        for (VerseHighlight highlight : sorted(selection)) {
            text.append('\n').append(highlight.verse.position).append(' ').append(highlight.verse.text);
        }
        return text.toString();
    }

    private static List<VerseHighlight> sorted(List<?> selection) {
        List<VerseHighlight> verses = new ArrayList<>();
        for (Object highlight : selection) {
            verses.add((VerseHighlight) highlight);
        }
        verses.sort(Comparator.comparingInt((VerseHighlight h) -> h.chapterNumber).thenComparingInt(h -> h.verse.position));
        return verses;
    }
}
