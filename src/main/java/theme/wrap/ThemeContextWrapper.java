/*
 * Gives a view a context themed by the overlay named in its style attributes. It returns the
 * original context when no overlay is set or the context already uses that overlay.
 */
package theme.wrap;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeContextWrapper {

    public static final int[] themeAttrs = {android.R.attr.theme, 2130904279};
    public static final int[] styleAttrs = {2130903877};

    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // The overlay is resolved from the view's attributes, then defStyleAttr, then defStyleRes,
        // and 0 means none.
        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int themeOverlay = a.getResourceId(0, 0);
        a.recycle();

        // Skip wrapping when the context already carries this overlay
        boolean wrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlay;

        if (themeOverlay != 0 && !wrapped) {
            final ContextThemeWrapper themeContext = new ContextThemeWrapper(context, themeOverlay);

            a = context.obtainStyledAttributes(attrs, themeAttrs);

            final int androidTheme = a.getResourceId(0, 0);
            final int appTheme = a.getResourceId(1, 0);
            a.recycle();

            // android:theme takes precedence over the second entry of themeAttrs. Applying the
            // chosen theme with force true lays it over the overlay, so a theme set on the view
            // still wins.
            int theme = androidTheme;
            if (theme == 0) theme = appTheme;
            if (theme != 0) themeContext.getTheme().applyStyle(theme, true);
            return themeContext;
        }

        return context;
    }
}
