package app.bible.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder for ChapterNumberAdapter. The whole-row click handler is built from this holder and
 * the number 10, where BookViewHolder uses 9.
 */
public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final TextView labelView;
    public final ChapterNumberAdapter adapter;

    public LabelViewHolder(ChapterNumberAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View label = view.findViewById(2131296816);
        this.labelView = (TextView) label;
        view.setOnClickListener(new ViewClickListener(this, 10));
    }
}
