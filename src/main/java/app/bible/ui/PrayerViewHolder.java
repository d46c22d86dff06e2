/*
 * Holds one inflated prayer button and the adapter that made it, and attaches its click listener
 * once, when the holder is created.
 */
package app.bible.ui;

import android.view.View;

public final class PrayerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final PrayerListAdapter adapter;

    public PrayerViewHolder(PrayerListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        view.setOnClickListener(new ViewClickListener(this, 5));
    }
}
