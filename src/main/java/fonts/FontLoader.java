package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a font resource for the reader's verse text. The value holder, style, callback and flags
 * of the call are what the platform's own loader takes; a font resource needs none of them.
 */
public final class FontLoader {
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, Object callback, boolean async, boolean isXml) {
        return ResourcesCompat.getFont(context, id);
    }
}
