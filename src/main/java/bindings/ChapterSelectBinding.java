/*
 * Bundles the book picker's root, its two book lists and its toolbar as final fields assigned
 * once, in the order the constructor takes them.
 */
package bindings;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of fragment_select_chapter: the Old and the New Testament book lists and the toolbar.
 */
public final class ChapterSelectBinding {
    public final CoordinatorLayout root;
    /**
     * Both lists share the type RecyclerView, so swapping the two constructor arguments still
     * compiles.
     */
    public final RecyclerView primaryBookList;
    public final RecyclerView secondaryBookList;
    public final MaterialToolbar toolbar;

    public ChapterSelectBinding(CoordinatorLayout root, RecyclerView primaryBookList,
            RecyclerView secondaryBookList, MaterialToolbar toolbar) {
        this.root = root;
        this.primaryBookList = primaryBookList;
        this.secondaryBookList = secondaryBookList;
        this.toolbar = toolbar;
    }
}
