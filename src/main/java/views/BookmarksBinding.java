package views;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_bookmarks. backButton is the back button, clearButton clears every bookmark.
 */
public final class BookmarksBinding {
    public final RelativeLayout root;
    public final MaterialButton backButton;
    public final RecyclerView recyclerView;
    public final MaterialButton clearButton;
    public final LinearLayout emptyLayout;

    /**
     * The last argument is not used.
     */
    public BookmarksBinding(RelativeLayout root, MaterialButton backButton, RecyclerView recyclerView,
            MaterialButton clearButton, LinearLayout emptyLayout, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.clearButton = clearButton;
        this.emptyLayout = emptyLayout;
    }
}
