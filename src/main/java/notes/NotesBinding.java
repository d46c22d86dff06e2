package notes;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_notes. moreButton clears every note; addButton is the back button.
 */
public final class NotesBinding {
    public final RelativeLayout root;
    public final MaterialButton moreButton;
    public final MaterialButton addButton;
    public final LinearLayout emptyLayout;
    public final FrameLayout contentLayout;
    public final RecyclerView recyclerView;

    public NotesBinding(RelativeLayout root, MaterialButton moreButton, MaterialButton addButton,
            LinearLayout emptyLayout, FrameLayout contentLayout, RecyclerView recyclerView) {
        this.root = root;
        this.moreButton = moreButton;
        this.addButton = addButton;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }
}
