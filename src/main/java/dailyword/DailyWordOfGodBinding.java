/*
 * Holds the daily word screen's views in public, non-final fields with no constructor of its own,
 * so each one is null until assigned after inflation, and nothing here checks that they are set
 * before use.
 */
package dailyword;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of fragment_daily_word_of_god.
 */
public final class DailyWordOfGodBinding {
    public LinearLayout root;
    public MaterialButton readButton;
    public MaterialButton commentaryButton;
    public LinearLayout placeholderLayout;
    public MaterialButton shareButton;
    public ScrollView contentScroll;
    public ImageView imageView;
    public TextView titleText;
    public CircularProgressIndicator progress;
    public TextView bodyText;
}
