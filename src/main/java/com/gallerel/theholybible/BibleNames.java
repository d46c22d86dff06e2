/*
 * Builds a fixed map from each translation constant to its display name once, in the static block,
 * and hands the same map to every caller.
 */
package com.gallerel.theholybible;

import com.gallerel.theholybible.data.BiblesCommon$BIBLES;

import java.util.EnumMap;
import java.util.Map;

/**
 * The display name of each translation, in the enum's order. Names are distinct, because the
 * translations screen looks a translation up by its name.
 */
public final class BibleNames {
    /**
     * An EnumMap iterates in the enum's declaration order whatever order the puts run in; a
     * constant with no put below has no entry, so looking it up gives null.
     */
    private static final EnumMap<BiblesCommon$BIBLES, String> NAMES = new EnumMap<>(BiblesCommon$BIBLES.class);

    static {
        NAMES.put(BiblesCommon$BIBLES.kjv, "King James Version");
        NAMES.put(BiblesCommon$BIBLES.bible_niv, "New International Version");
        NAMES.put(BiblesCommon$BIBLES.bible_nkjv, "New King James Version");
        NAMES.put(BiblesCommon$BIBLES.bible_gnb, "Good News Bible");
        NAMES.put(BiblesCommon$BIBLES.newlivingtranslation, "New Living Translation");
        NAMES.put(BiblesCommon$BIBLES.bible_nasb, "New American Standard Bible");
        NAMES.put(BiblesCommon$BIBLES.erv, "Easy-to-Read Version");
        NAMES.put(BiblesCommon$BIBLES.bible_amp, "Amplified Bible");
        NAMES.put(BiblesCommon$BIBLES.bbe, "Bible in Basic English");
        NAMES.put(BiblesCommon$BIBLES.new_english, "New English Translation");
        NAMES.put(BiblesCommon$BIBLES.modern_kjv, "Modern King James Version");
        NAMES.put(BiblesCommon$BIBLES.bible_rsv, "Revised Standard Version");
        NAMES.put(BiblesCommon$BIBLES.bible_newrsv, "New Revised Standard Version");
        NAMES.put(BiblesCommon$BIBLES.bible_esv, "English Standard Version");
    }

    /**
     * Returns the map itself, not a copy or a read-only view, so a caller that changes it changes
     * the names for every other caller.
     */
    public static Map<BiblesCommon$BIBLES, String> byBible() {
        return NAMES;
    }
}
