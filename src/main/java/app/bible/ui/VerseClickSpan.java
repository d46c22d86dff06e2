/*
 * Clickable span over one verse that toggles it in and out of the reader's shared selection and
 * draws its state. Selected verses are underlined, and a non-zero stored colour is painted behind
 * the text.
 */
package app.bible.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class VerseClickSpan extends ClickableSpan {
   public boolean highlighted;
   public final VerseListAdapter adapter;
   public final models.VerseHighlight highlight;

   public VerseClickSpan(VerseListAdapter adapter, models.NoteVerse verse) {
      super();
      this.adapter = adapter;
      this.highlight = new models.VerseHighlight(adapter.chapter, verse);
   }

   public final void onClick(View view) {
      // toggles the verse's selection
      this.highlighted ^= true;
      // invalidate forces a redraw so updateDrawState applies the new underline.
      view.invalidate();
      if (this.highlighted) {
         this.adapter.fragment.verses.add(this.highlight);
      } else {
         // Removes the same instance that was added, since each span owns one highlight object.
         this.adapter.fragment.verses.remove(this.highlight);
      }

      this.adapter.fragment.updateVerseText();
   }

   public final void updateDrawState(TextPaint paint) {
      super.updateDrawState(paint);
      paint.setUnderlineText(false);
      paint.setColor(this.adapter.fragment.fontColor);
      if (this.highlighted) {
         paint.setUnderlineText(true);
      }

      int color = this.highlight.verse.color;
      if (color != 0) {
         paint.bgColor = color;
      }

   }
}
