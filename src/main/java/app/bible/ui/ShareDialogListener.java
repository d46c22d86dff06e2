/*
 * Handles the buttons of a dialog on the commentary screen. Type 0 shares the verse of the day,
 * type 1 shares it together with the thought of the day, and any other type closes the dialog and
 * shows an interstitial. Every path dismisses the dialog first.
 */
package app.bible.ui;

import android.view.View;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.data.VerseOfDay;
import com.gallerel.theholybible.frags.CommentaryF;

import java.util.Locale;

public final class ShareDialogListener implements View.OnClickListener {
    public final int type;
    public final CommentaryF fragment;
    public final androidx.appcompat.app.AlertDialog dialog;

    public ShareDialogListener(CommentaryF commentaryF, androidx.appcompat.app.AlertDialog dialog, int type) {
        this.type = type;
        this.fragment = commentaryF;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BibleBaseFragment bibleBaseFragment = this.fragment;
                this.dialog.dismiss();
                VerseOfDay verseOfDay = BibleBaseFragment.verseOfDay;
                // The shared text is the verse number, a newline and the trimmed verse, so
                // verseOfDay must already be loaded.
                bibleBaseFragment.shareText(verseOfDay.verseNumber + "\n" + verseOfDay.verse.trim());
                return;
            case 1:
                CommentaryF commentaryF = this.fragment;
                this.dialog.dismiss();
                VerseOfDay verse = BibleBaseFragment.verseOfDay;
                commentaryF.shareText(verse.verseNumber + "\n" + verse.verse.trim() + "\n\n" + commentaryF.getString(R.string.thought_of_day) + "\n" + BibleBaseFragment.verseOfDay.thought);
                return;
            default:
                BibleBaseFragment host = this.fragment;
                // Dismissal on this path is guarded by isShowing, unlike on the share paths.
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                host.showInterstitialAd();
                return;
        }
    }
}
