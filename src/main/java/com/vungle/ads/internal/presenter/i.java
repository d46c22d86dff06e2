package com.vungle.ads.internal.presenter;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.gallerel.theholybible.data.VerseOfDay;
import com.gallerel.theholybible.frags.ColoredF;
import com.gallerel.theholybible.frags.DailyWordOfGodF;

import app.bible.ui.BibleBaseFragment;

/**
 * The app's dialog buttons (not Vungle's), one per kind: 1 closes the colour picker, 2 removes the
 * colour from every highlighted verse, 3 shares the verse of the day.
 */
public final class i implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public i(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                dialog.dismiss();
                return;
            case 2: {
                ColoredF fragment = (ColoredF) owner;
                ContentValues values = new ContentValues();
                values.putNull("color");
                ((SQLiteDatabase) BibleBaseFragment.database.payload).update("texts", values, "color IS NOT NULL", null);
                fragment.updateRecyclerItems(BibleBaseFragment.database.getHighlightsByColor(0));
                return;
            }
            default: {
                VerseOfDay verse = BibleBaseFragment.verseOfDay;
                ((DailyWordOfGodF) owner).shareText(verse.verseNumber + "\n" + verse.verse.trim());
            }
        }
    }
}
