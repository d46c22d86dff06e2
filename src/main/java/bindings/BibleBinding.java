/*
 * Holds the reader screen's views as final fields set once in the constructor, with no lookup
 * logic of its own.
 */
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
    public final MaterialButton bookmarkButton;
    /** selection_layout: shown while verses are selected */
    public final LinearLayout versesLayout;
    public final MaterialButton cancelButton;
    public final ExtendedFloatingActionButton fab;
    /**
     * Chapter pages; ChapterScrollListener turns the first visible position p into chapter p + 1.
     */
    public final RecyclerView recyclerView;
    public final MaterialButton colorButton;
    public final MaterialButton copyButton;
    public final MaterialButton noteButton;
    /** no_selection_layout: shown while nothing is selected */
    public final LinearLayout emptyLayout;
    public final FrameLayout adContainer;
    public final FrameLayout frameLayout;
    public final TextView verseText;
    public final MaterialButton shareButton;
    /**
     * Its title is rewritten to the book name and chapter whenever scrolling reaches another
     * chapter.
     */
    public final MaterialToolbar toolbar;

    /**
     * Parameters match the fields one to one and in order; six are MaterialButtons, two
     * LinearLayouts and two FrameLayouts, so swapping two arguments of the same type still
     * compiles.
     */
    public BibleBinding(CoordinatorLayout root, MaterialButton bookmarkButton, LinearLayout versesLayout,
            MaterialButton cancelButton, ExtendedFloatingActionButton fab, RecyclerView recyclerView,
            MaterialButton colorButton, MaterialButton copyButton, MaterialButton noteButton, LinearLayout emptyLayout,
            FrameLayout adContainer, FrameLayout frameLayout, TextView verseText, MaterialButton shareButton,
            MaterialToolbar toolbar) {
        // Each view is stored as given, with no null check.
        this.root = root;
        this.bookmarkButton = bookmarkButton;
        this.versesLayout = versesLayout;
        this.cancelButton = cancelButton;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.colorButton = colorButton;
        this.copyButton = copyButton;
        this.noteButton = noteButton;
        this.emptyLayout = emptyLayout;
        this.adContainer = adContainer;
        this.frameLayout = frameLayout;
        this.verseText = verseText;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
    }
}
