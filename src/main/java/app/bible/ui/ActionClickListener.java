/*
 * Handles a click for one of two screens, chosen by type. Type 0 comes from a verse row on the
 * colored-verses screen: it stores that bookmark as the last read place in preferences and then
 * navigates to the colored-verse destination. Any other type closes a dialog on the notes screen
 * and then shows an interstitial ad. target and data are cast to different classes for each type,
 * so a caller must pass objects that match the type it gives.
 */
package app.bible.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.frags.ColoredF;
import com.gallerel.theholybible.frags.NotesF;

import bookmarks.BookmarkEntry;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object data;

    public ActionClickListener(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ColoredF coloredF = (ColoredF) ((VerseViewHolder) this.target).adapter.owner;
                SharedPreferences.Editor editor = coloredF.requireContext().getSharedPreferences(coloredF.getString(R.string.app_pref_name), 0).edit();
                BookmarkEntry bookmarkEntry = (BookmarkEntry) this.data;
                String bookName = bookmarkEntry.bookName;
                int chapter = bookmarkEntry.chapter;
                editor.putString("last_read", bookName + " " + chapter);
                editor.putInt("last_book_id", bookmarkEntry.bookId);
                // The saved position is zero-based, so chapter 3 is stored as 2.
                editor.putInt("last_position", chapter - 1);
                editor.apply();
                Navigation.findNavController((RelativeLayout) coloredF.binding.root).navigate(new ActionOnlyNavDirections(R.id.colored_verse));
                return;
            default:
                NotesF notesF = (NotesF) this.target;
                ((androidx.appcompat.app.AlertDialog) this.data).dismiss();
                notesF.showInterstitialAd();
                return;
        }
    }
}
