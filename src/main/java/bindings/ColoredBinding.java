/*
 * Unlike the other bindings, its fields are mutable and it has no constructor, so each field stays
 * null until the owning screen assigns it.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_colored that ColoredF keeps.
 */
public final class ColoredBinding {
    public RelativeLayout root;
    public MaterialButton clearButton;
    public MaterialButton colorButton;
    public FrameLayout contentLayout;
    public RecyclerView coloredList;
    public MaterialButton backButton;
    public LinearLayout coloredEmptyLayout;
}
