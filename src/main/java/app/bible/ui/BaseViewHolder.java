/*
 * Common ViewHolder base shared by both row kinds of VerseListAdapter.
 */
package app.bible.ui;

import android.view.View;

public abstract class BaseViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public BaseViewHolder(View view) {
      super(view);
   }
}
