package dialogs;

import android.content.Context;

/**
 * The reader's and the bookmarks screen's name for the app's alert dialog builder.
 */
public final class AlertBuilder extends DialogBuilder {
    public AlertBuilder(Context context) {
        super(context);
    }

    public AlertBuilder(Context context, int theme) {
        super(context, theme);
    }
}
