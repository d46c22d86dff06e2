/*
 * Dispatches a dialog button press on kind, casting owner to the screen that kind belongs to, so a
 * kind paired with the wrong owner fails with a ClassCastException.
 */
package app.bible.ui;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.gallerel.theholybible.data.VerseOfDay;
import com.gallerel.theholybible.frags.ColoredF;
import com.gallerel.theholybible.frags.DailyWordOfGodF;

/**
 * The app's dialog buttons, one per kind: 1 closes the colour picker, 2 removes the colour from
 * every highlighted verse, 3 shares the verse of the day.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final Object owner;
    /**
     * Any kind other than 1 or 2 takes the share branch.
     */
    public final int kind;

    public DialogButtonListener(Object owner, int kind) {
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
                // Re-queries the highlights so the list reflects the cleared colours at once.
                fragment.updateRecyclerItems(BibleBaseFragment.database.getHighlightsByColor(0));
                return;
            }
            default: {
                // The shared text is the verse number, a newline, then the verse with surrounding
                // whitespace trimmed.
                VerseOfDay verse = BibleBaseFragment.verseOfDay;
                ((DailyWordOfGodF) owner).shareText(verse.verseNumber + "\n" + verse.verse.trim());
            }
        }
    }
}
