/*
 * Holder for VerseListAdapter's heading rows, view type 1, with no extra fields.
 */
package app.bible.ui;

import android.view.View;

public final class PlainViewHolder extends BaseViewHolder {
   public PlainViewHolder(View view) {
      super(view);
   }
}
