package bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Views of fragment_bible, in the order BibleF finds them (their ids sort alphabetically).
 */
public final class BibleBinding {
    public final CoordinatorLayout root;
    /** bookmark_button */
    public final MaterialButton button;
    /** selection_layout: shown while verses are selected */
    public final LinearLayout versesLayout;
    /** cancel_button: clears the selection */
    public final MaterialButton button1;
    public final ExtendedFloatingActionButton fab;
    public final RecyclerView recyclerView;
    /** color_button */
    public final MaterialButton button2;
    /** copy_button */
    public final MaterialButton button3;
    /** note_button */
    public final MaterialButton button4;
    /** no_selection_layout: shown while nothing is selected */
    public final LinearLayout emptyLayout;
    public final FrameLayout adContainer;
    public final FrameLayout frameLayout;
    public final TextView verseText;
    /** share_button */
    public final MaterialButton button5;
    public final MaterialToolbar toolbar;

    public BibleBinding(CoordinatorLayout root, MaterialButton button, LinearLayout versesLayout,
            MaterialButton button1, ExtendedFloatingActionButton fab, RecyclerView recyclerView,
            MaterialButton button2, MaterialButton button3, MaterialButton button4, LinearLayout emptyLayout,
            FrameLayout adContainer, FrameLayout frameLayout, TextView verseText, MaterialButton button5,
            MaterialToolbar toolbar) {
        this.root = root;
        this.button = button;
        this.versesLayout = versesLayout;
        this.button1 = button1;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.emptyLayout = emptyLayout;
        this.adContainer = adContainer;
        this.frameLayout = frameLayout;
        this.verseText = verseText;
        this.button5 = button5;
        this.toolbar = toolbar;
    }
}
