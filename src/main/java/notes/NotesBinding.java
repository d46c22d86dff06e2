/*
 * Holds the notes screen's views as final fields that the constructor sets once.
 */
package notes;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_notes. clearButton clears every note; backButton is the back button.
 */
public final class NotesBinding {
    public final RelativeLayout root;
    public final MaterialButton clearButton;
    public final MaterialButton backButton;
    public final LinearLayout emptyLayout;
    public final FrameLayout contentLayout;
    public final RecyclerView recyclerView;

    /**
     * Arguments are stored in order with no null check; clearButton and backButton are both
     * MaterialButtons, so passing them swapped compiles but makes the back button clear every
     * note.
     */
    public NotesBinding(RelativeLayout root, MaterialButton clearButton, MaterialButton backButton,
            LinearLayout emptyLayout, FrameLayout contentLayout, RecyclerView recyclerView) {
        this.root = root;
        this.clearButton = clearButton;
        this.backButton = backButton;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }
}
