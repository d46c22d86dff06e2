/*
 * Holder for VerseListAdapter's verse rows; the inflated root view must itself be a TextView,
 * since it is cast directly.
 */
package app.bible.ui;

import android.view.View;
import android.widget.TextView;

public final class TextHolder extends BaseViewHolder {
   public final VerseListAdapter adapter;
   public final TextView textView;

   public TextHolder(VerseListAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      this.textView = (TextView)view;
   }
}
