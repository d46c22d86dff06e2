/*
 * Row holder for a saved bookmark, with title and body text and two click actions handled by
 * VerseActionListener.
 */
package app.bible.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class BookmarkHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public static final int TYPE_BOOKMARK;
   public final ContentAdapter adapter;
   public final TextView titleView;
   public final TextView bodyView;

   static {
      TYPE_BOOKMARK = 0;
   }

   public BookmarkHolder(ContentAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      this.titleView = (TextView)view.findViewById(2131296862);
      this.bodyView = (TextView)view.findViewById(2131296861);
      MaterialButton removeButton = (MaterialButton)view.findViewById(2131296490);
      // Mode 0 on the remove button deletes the bookmark; mode 1 on the whole row opens the
      // bookmarked chapter.
      removeButton.setOnClickListener(new VerseActionListener(this, 0));
      view.setOnClickListener(new VerseActionListener(this, 1));
   }
}
