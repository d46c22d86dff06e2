/*
 * Serves two sheet buttons on BibleF. Mode 0 closes the font sheet and saves the fragment's
 * current font name, font id and font size to the settings preferences. Any other mode tells the
 * fragment the note was cancelled, then closes the note sheet.
 */
package app.bible.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.frags.BibleF;

public final class FontSettingsClickListener implements View.OnClickListener {

    public final int mode;

    public final BibleF fragment;

    public final sheets.SheetDialog dialog;

    public FontSettingsClickListener(BibleF bibleF, sheets.SheetDialog sheetDialog, int mode) {
        this.mode = mode;
        this.fragment = bibleF;
        this.dialog = sheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                BibleF bibleF = this.fragment;
                bibleF.getClass();
                this.dialog.dismiss();
                SharedPreferences.Editor edit = bibleF.requireContext().getSharedPreferences(bibleF.getString(R.string.var_settings), 0).edit();
                edit.putString("fontName", bibleF.fontName);
                edit.putInt("fontID", bibleF.fontId);
                edit.putFloat("fontSize", bibleF.fontSize);
                // apply queues the write to disk asynchronously, so the tap does not wait for it.
                edit.apply();
                return;
            default:
                this.fragment.onNoteCancelled();
                this.dialog.dismiss();
                return;
        }
    }
}
