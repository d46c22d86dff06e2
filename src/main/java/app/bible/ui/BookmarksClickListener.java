/*
 * Click handler for the bookmarks screen: mode 0 pops back to a fixed destination, and any other
 * mode asks for confirmation before clearing all bookmarks.
 */
package app.bible.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.frags.BookmarksF;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class BookmarksClickListener implements View.OnClickListener {
   public final int mode;
   public final BookmarksF fragment;

   public BookmarksClickListener(BookmarksF fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      switch(this.mode) {
         case 0:
            // inclusive is false, so the destination itself stays on the back stack.
            androidx.navigation.Navigation.findNavController((RelativeLayout)this.fragment.binding.root).popBackStack(2131296618, false);
            break;
         default:
            BookmarksF fragment = this.fragment;
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
            String title = fragment.getString(2131951716);
            builder.setTitle(title);
            builder.setMessage(fragment.getString(R.string.clear_bookmarks_message));
            // The negative button dismisses the dialog and shows an interstitial
            // (BookmarksDialogListener mode 0); the positive one clears the bookmarks (mode 1).
            builder.setNegativeButton(fragment.getString(17039360), new BookmarksDialogListener(fragment, 0));
            builder.setPositiveButton(fragment.getString(2131951723), new BookmarksDialogListener(fragment, 1));
            builder.show();
      }

   }
}
