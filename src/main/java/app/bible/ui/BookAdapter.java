/*
 * Binds a list of Book objects into a RecyclerView, one row per book showing its name and a
 * one-based number. onCreateViewHolder inflates the layout resource given to the constructor and
 * hands the row to a BookViewHolder that keeps a reference back to this adapter. onBindViewHolder
 * then reads the book at the row position from that adapter's list.
 */
package app.bible.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallerel.theholybible.data.Book;

import java.util.ArrayList;
import java.util.Locale;

public final class BookAdapter extends RecyclerView.Adapter {
    public final ArrayList books;
    public final LinearLayoutManager layoutManager;
    public final int layoutRes;
    public final ChapterSelectFragment host;

    public BookAdapter(
            ChapterSelectFragment chapterSelectFragment,
            ArrayList arrayList,
            LinearLayoutManager linearLayoutManager,
            int i) {
        this.host = chapterSelectFragment;
        this.books = arrayList;
        this.layoutManager = linearLayoutManager;
        this.layoutRes = i;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return this.books != null ? this.books.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BookViewHolder bookViewHolder = (BookViewHolder) holder;
        String name =
                ((Book) bookViewHolder.adapter.books.get(i)).name;
        bookViewHolder.titleView.setText(name);
        // Positions are zero-based while the label is one-based: row 0 shows "1." and row 4 shows
        // "5.".
        bookViewHolder.numberView.setText(i + 1 + ".");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookViewHolder(
                this,
                LayoutInflater.from(parent.getContext())
                        .inflate(this.layoutRes, parent, false));
    }
}
