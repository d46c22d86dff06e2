/*
 * Row holder for one chapter page of the Bible reader: a title for the book name, a subtitle for
 * the chapter number and a nested list that shows the chapter's verses.
 */
package app.bible.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BookHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final ContentAdapter adapter;
   public final RecyclerView recyclerView;
   public final TextView subtitleView;
   public final TextView titleView;

   public BookHolder(ContentAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      this.recyclerView = (RecyclerView)view.findViewById(2131296805);
      this.subtitleView = (TextView)view.findViewById(2131296430);
      this.titleView = (TextView)view.findViewById(2131296386);
   }
}
