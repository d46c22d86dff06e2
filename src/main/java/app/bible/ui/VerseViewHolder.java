/*
 * Holds a verse row of ContentAdapter. It looks up the title, subtitle and reference text views
 * once, and wires the go-to-chapter button to a type 7 ViewClickListener.
 */
package app.bible.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallerel.theholybible.R;
import com.google.android.material.button.MaterialButton;

public final class VerseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so that click handlers can reach the adapter and its owner; ActionClickListener type 0
     * casts that owner to ColoredF.
     */
    public final ContentAdapter adapter;
    public final TextView referenceView;
    public final TextView subtitleView;
    public final TextView titleView;
    public static final int DEFAULT_ID = 0;

    public VerseViewHolder(ContentAdapter contentAdapter, View view) {
        super(view);
        this.adapter = contentAdapter;
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.subtitleView = (TextView) view.findViewById(R.id.subtitle);
        this.referenceView = (TextView) view.findViewById(R.id.reference);
        ((MaterialButton) view.findViewById(R.id.gotoChapterButton)).setOnClickListener(new ViewClickListener(this, 7));
    }
}
