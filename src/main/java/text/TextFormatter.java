package text;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * The stored verse and note texts hold simple HTML; format turns one into displayable text.
 */
public final class TextFormatter {
    public static Spanned format(String html, int flags) {
        return HtmlCompat.fromHtml(html, flags);
    }
}
