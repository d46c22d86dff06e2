/*
 * VerseListAdapter checks for this exact class to mark verse rows.
 */
package app.bible.ui;

import android.text.SpannableStringBuilder;

public final class HeadingText extends SpannableStringBuilder {
   public HeadingText() {
   }
}
