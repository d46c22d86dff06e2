/*
 * Click actions on a bookmark row, chosen by mode. Mode 0 removes that verse's bookmark from the
 * texts table, shows a toast and reloads the list; any other mode saves the bookmarked chapter as
 * the last-read place in shared preferences and navigates to the reader.
 */
package app.bible.ui;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.tagged.TaggedHolder;

import com.gallerel.theholybible.frags.BookmarksF;

import bookmarks.BookmarkEntry;

public final class VerseActionListener implements View.OnClickListener {
   public final int mode;
   public final BookmarkHolder holder;

   public VerseActionListener(BookmarkHolder holder, int mode) {
      this.mode = mode;
      this.holder = holder;
   }

   public final void onClick(View view) {
      switch(this.mode) {
         case 0: {
            BookmarkHolder holder = this.holder;
            BookmarksF fragment = (BookmarksF)holder.adapter.owner;
            // The entry is found from the holder's current adapter position, so the holder must
            // still be bound; an unbound holder reports -1.
            BookmarkEntry entry = (BookmarkEntry)fragment.bookmarks.get(holder.getAdapterPosition());
            TaggedHolder database = BibleBaseFragment.database;
            database.getClass();
            ContentValues values = new ContentValues();
            values.put("bookmark", (String)null);
            // The row is keyed by book id, chapter number and verse position, the same key used
            // when colouring verses.
            String[] args = new String[]{String.valueOf(entry.bookId), String.valueOf(entry.chapter), String.valueOf(entry.position)};
            if ((long)((SQLiteDatabase)database.payload).update("texts", values, "chapter_id = ? AND chapter_num = ? AND position = ?", args) != -1L) {
               Toast.makeText(fragment.requireContext(), fragment.getString(2131951659), 0).show();
               fragment.showBookmarks(BibleBaseFragment.database.getBookmarks());
            }
            break;
         }
         default: {
            BookmarkHolder holder = this.holder;
            BookmarksF fragment = (BookmarksF)holder.adapter.owner;
            BookmarkEntry entry = (BookmarkEntry)fragment.bookmarks.get(holder.getAdapterPosition());
            SharedPreferences.Editor editor = fragment.requireContext().getSharedPreferences(fragment.getString(2131951916), 0).edit();
            StringBuilder lastRead = new StringBuilder();
            lastRead.append(entry.bookName);
            lastRead.append(" ");
            lastRead.append(entry.chapter);
            editor.putString("last_read", lastRead.toString());
            editor.putInt("last_book_id", entry.bookId);
            // last_position is a zero-based page index: chapter 5 is stored as 4.
            editor.putInt("last_position", entry.chapter - 1);
            // apply writes to disk asynchronously, but the in-memory values are visible to reads
            // straight away, so the screen opened next sees them.
            editor.apply();
            androidx.navigation.Navigation.findNavController((RelativeLayout)fragment.binding.root).navigate(new androidx.navigation.ActionOnlyNavDirections(2131296321));
         }
      }

   }
}
