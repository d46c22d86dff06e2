/*
 * Names each Bible translation; BibleF turns the current file name into one with valueOf to pick
 * its toolbar subtitle.
 */
package com.gallerel.theholybible.data;

public enum BiblesCommon$BIBLES {
    kjv,
    bible_niv,
    bible_nkjv,
    bible_gnb,
    newlivingtranslation,
    bible_nasb,
    erv,
    bible_amp,
    bbe,
    new_english,
    modern_kjv,
    bible_rsv,
    bible_newrsv,
    bible_esv;

}
