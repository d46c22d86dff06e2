/*
 * One RecyclerView adapter serving five screens, chosen by type: 0 shows one page per chapter of
 * the current book, 1 bookmarks, 2 prayer titles, 3 coloured verses, and any other value notes.
 * Counts and rows are read from lists held by the owner fragment, so owner must be the fragment
 * class that matches type or the casts fail. The bookmark, coloured-verse and note rows share one
 * title format, book name then chapter:position.
 */
package app.bible.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gallerel.theholybible.data.Book;
import com.gallerel.theholybible.frags.BibleF;
import com.gallerel.theholybible.frags.BookmarksF;
import com.gallerel.theholybible.frags.ChoosePrayerF;
import com.gallerel.theholybible.frags.ColoredF;
import com.gallerel.theholybible.frags.NotesF;
import com.google.android.material.button.MaterialButton;

import java.util.Locale;

import bookmarks.BookmarkEntry;

public final class ContentAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
   /**
    * Selects the screen; it is fixed for the adapter's lifetime.
    */
   public final int type;
   public final BibleBaseFragment owner;

   public ContentAdapter(BibleBaseFragment owner, int type) {
      super();
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final int getItemCount() {
      int count;
      switch(this.type) {
         case 0:
            // One page per chapter, counted from currentBook.chapters. currentBook must be set
            // before the list asks for a count.
            count = ((BibleF)this.owner).currentBook.chapters;
            break;
         case 1:
            // Counts come straight from the owner's list sizes, so the owner must notify this
            // adapter after replacing or changing a list.
            count = ((BookmarksF)this.owner).bookmarks.size();
            break;
         case 2:
            count = ((ChoosePrayerF)this.owner).prayers.size();
            break;
         case 3:
            count = ((ColoredF)this.owner).recyclerItems.size();
            break;
         default:
            // Any type other than 0 to 3 is treated as the notes screen.
            count = ((NotesF)this.owner).notes.size();
      }

      return count;
   }

   @Override
   public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
      Object fragment = this.owner;
      switch(this.type) {
         case 0: {
            BookHolder holder = (BookHolder)viewHolder;
            ContentAdapter adapter = holder.adapter;
            Book book = ((BibleF)adapter.owner).currentBook;
            // With no current book the row is left as it was, so a recycled holder may still show
            // an earlier page.
            if (book != null) {
               holder.titleView.setText(book.name);
               StringBuilder chapterText = new StringBuilder();
               // Position is zero-based and chapters are one-based: page 0 shows chapter 1.
               chapterText.append(position + 1);
               holder.subtitleView.setText(chapterText.toString());
               // A new VerseListAdapter is built on every bind, and its constructor queries the
               // database for that chapter, so rebinding a page reloads its verses.
               VerseListAdapter verseAdapter = new VerseListAdapter((BibleF)adapter.owner, ((BibleF)adapter.owner).currentBook, position + 1);
               holder.recyclerView.setAdapter(verseAdapter);
            }
            break;
         }
         case 1: {
            BookmarkHolder holder = (BookmarkHolder)viewHolder;
            BookmarkEntry entry = (BookmarkEntry)((BookmarksF)fragment).bookmarks.get(position);
            int holderType = BookmarkHolder.TYPE_BOOKMARK;
            String bookName = entry.bookName;
            // Builds the title suffix: book "John", chapter 3, position 16 gives "John 3:16".
            StringBuilder reference = new StringBuilder();
            reference.append(" ");
            reference.append(entry.chapter);
            reference.append(":");
            reference.append(entry.position);
            String title = bookName + reference.toString();
            holder.titleView.setText(title);
            String body = entry.text.trim();
            holder.bodyView.setText(body);
            break;
         }
         case 2: {
            AdapterItemHolder holder = (AdapterItemHolder)viewHolder;
            // Each prayer is a pair whose first element is its title; the row's item view is
            // itself the button that shows it.
            String prayerTitle = ((String)((androidx.core.util.Pair)((ChoosePrayerF)fragment).prayers.get(position)).first).trim();
            ((MaterialButton)holder.itemView).setText(prayerTitle);
            break;
         }
         case 3: {
            VerseViewHolder holder = (VerseViewHolder)viewHolder;
            BookmarkEntry entry = (BookmarkEntry)((ColoredF)fragment).recyclerItems.get(position);
            int holderType = VerseViewHolder.DEFAULT_ID;
            String bookName = entry.bookName;
            StringBuilder reference = new StringBuilder();
            reference.append(" ");
            reference.append(entry.chapter);
            reference.append(":");
            reference.append(entry.position);
            String title = bookName + reference.toString();
            holder.titleView.setText(title);
            String body = entry.text.trim();
            holder.subtitleView.setText(body);
            // Clicking a coloured verse runs ActionClickListener mode 0 with this entry.
            ActionClickListener clickListener = new ActionClickListener(0, holder, entry);
            holder.itemView.setOnClickListener(clickListener);
            // The stored colour fills the reference view's background, the same value the reader
            // paints behind the verse.
            holder.referenceView.setBackgroundColor(entry.color);
            break;
         }
         default: {
            NoteViewHolder holder = (NoteViewHolder)viewHolder;
            BookmarkEntry entry = (BookmarkEntry)((NotesF)fragment).notes.get(position);
            int holderType = NoteViewHolder.VIEW_TYPE;
            String bookName = entry.bookName;
            StringBuilder reference = new StringBuilder();
            reference.append(" ");
            reference.append(entry.chapter);
            reference.append(":");
            reference.append(entry.position);
            String title = bookName + reference.toString();
            holder.titleView.setText(title);
            // Notes rows show the note itself, not the verse text; entry.note must be non-null.
            String note = entry.note.trim();
            holder.subtitleView.setText(note);
         }
      }

   }

   @Override
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Object holder;
      LayoutInflater inflater;
      switch(this.type) {
         case 0:
            // Types 0 and 2 inflate with the owner fragment's context, which requires the fragment
            // to be attached; the others use the parent's context.
            holder = new BookHolder(this, LayoutInflater.from(((BibleF)this.owner).requireContext()).inflate(2131493021, parent, false));
            break;
         case 1:
            inflater = LayoutInflater.from(parent.getContext());
            holder = new BookmarkHolder(this, inflater.inflate(2131492895, parent, false));
            break;
         case 2:
            holder = new AdapterItemHolder(this, LayoutInflater.from(((ChoosePrayerF)this.owner).requireContext()).inflate(2131493017, parent, false));
            break;
         case 3:
            inflater = LayoutInflater.from(parent.getContext());
            holder = new VerseViewHolder(this, inflater.inflate(2131492908, parent, false));
            break;
         default:
            inflater = LayoutInflater.from(parent.getContext());
            holder = new NoteViewHolder(this, inflater.inflate(2131493025, parent, false));
      }

      return (androidx.recyclerview.widget.RecyclerView.ViewHolder)holder;
   }
}
