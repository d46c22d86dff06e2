/*
 * Holds an item row of ContentAdapter and makes the whole row clickable through a type 6
 * ViewClickListener.
 */
package app.bible.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterItemHolder extends RecyclerView.ViewHolder {
    public final ContentAdapter adapter;

    public AdapterItemHolder(ContentAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        view.setOnClickListener(new ViewClickListener(this, 6));
    }
}
