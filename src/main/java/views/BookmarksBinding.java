package views;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_bookmarks. button is the back button, moreButton clears every bookmark.
 */
public final class BookmarksBinding {
    public final RelativeLayout root;
    public final MaterialButton button;
    public final RecyclerView recyclerView;
    public final MaterialButton moreButton;
    public final LinearLayout emptyLayout;

    /**
     * The last argument is not used.
     */
    public BookmarksBinding(RelativeLayout root, MaterialButton button, RecyclerView recyclerView,
            MaterialButton moreButton, LinearLayout emptyLayout, int kind) {
        this.root = root;
        this.button = button;
        this.recyclerView = recyclerView;
        this.moreButton = moreButton;
        this.emptyLayout = emptyLayout;
    }
}
