/*
 * Answers the clear-bookmarks confirmation: mode 0 dismisses the dialog and calls the fragment's
 * showInterstitialAd, and any other mode writes null into bookmark values in the texts table and
 * reloads the list.
 */
package app.bible.ui;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import app.tagged.TaggedHolder;

import com.gallerel.theholybible.frags.BookmarksF;

public final class BookmarksDialogListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final BookmarksF fragment;

   public BookmarksDialogListener(BookmarksF fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void onClick(DialogInterface dialog, int which) {
      switch(this.mode) {
         case 0: {
            BookmarksF fragment = this.fragment;
            fragment.getClass();
            dialog.dismiss();
            fragment.showInterstitialAd();
            break;
         }
         default: {
            BookmarksF fragment = this.fragment;
            fragment.getClass();
            TaggedHolder database = BibleBaseFragment.database;
            database.getClass();
            ContentValues values = new ContentValues();
            // Writing null into the bookmark column is what removes a bookmark;
            // VerseActionListener does the same for a single verse.
            values.put("bookmark", (String)null);
            String[] args = new String[]{"NULL"};
            if ((long)((SQLiteDatabase)database.payload).update("texts", values, "bookmark IS NOT NULL OR bookmark != ?", args) != -1L) {
               // The list is rebuilt from a fresh getBookmarks query rather than edited in place.
               fragment.showBookmarks(BibleBaseFragment.database.getBookmarks());
            }
         }
      }

   }
}
