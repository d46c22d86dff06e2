/*
 * Holds one note row's title and subtitle views and wires its four click targets to
 * NoteItemClickListener. The delete, edit and show buttons go to modes 0, 1 and 2, and the row
 * itself goes to mode 3, which the listener handles in its default branch by opening the passage.
 * The adapter is kept so the listeners can reach the owning fragment and its notes.
 */
package app.bible.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class NoteViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ContentAdapter adapter;

    static {
        VIEW_TYPE = 0;
    }

    public NoteViewHolder(ContentAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View title = view.findViewById(2131296862);
        this.titleView = (TextView) title;
        View subtitle = view.findViewById(2131296861);
        this.subtitleView = (TextView) subtitle;
        MaterialButton deleteButton =
                (MaterialButton) view.findViewById(2131296490);
        MaterialButton editButton =
                (MaterialButton) view.findViewById(2131296526);
        MaterialButton showButton =
                (MaterialButton) view.findViewById(2131296746);
        deleteButton.setOnClickListener(new NoteItemClickListener(this, 0));
        editButton.setOnClickListener(new NoteItemClickListener(this, 1));
        showButton.setOnClickListener(new NoteItemClickListener(this, 2));
        view.setOnClickListener(new NoteItemClickListener(this, 3));
    }
}
