package com.google.firebase;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import models.VerseHighlight;

/**
 * Text of the reader's selected verses, in chapter and verse order whatever order they were tapped
 * in: j gives the reference for the selection bar, e.g. "John 1:1, 3; 2:5", and f adds each verse's
 * number and text on its own line for copy and share.
 */
public final class b_2 {

    public static CharSequence j(String bookName, List<?> selection) {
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

    public static String f(String bookName, List<?> selection) {
        StringBuilder text = new StringBuilder(j(bookName, selection));
        for (VerseHighlight highlight : sorted(selection)) {
            text.append('\n').append(highlight.verse.position).append(' ').append(highlight.verse.text);
        }
        return text.toString();
    }

    /** The class name that an error message shows. */
    public static String k(KClass<?> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass).getCanonicalName();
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
