/*
 * Shows prayer categories as buttons in a RecyclerView, one per comma-separated entry of the
 * string passed in. Each holder it creates is a PrayerViewHolder linked back to this adapter.
 */
package app.bible.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gallerel.theholybible.frags.ChoosePrayerF;
import com.google.android.material.button.MaterialButton;

public final class PrayerListAdapter extends RecyclerView.Adapter {

    public final AlertDialog host;

    public final String[] items;

    public final String name;

    public final ChoosePrayerF fragment;

    public PrayerListAdapter(ChoosePrayerF fragment, String name, String items, AlertDialog host) {
        this.fragment = fragment;
        this.name = name;
        // split drops trailing empty entries but keeps inner ones, and an empty string yields one
        // empty item.
        this.items = items.split(",");
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        return this.items.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MaterialButton materialButton = (MaterialButton) ((PrayerViewHolder) holder).itemView;
        // replaceAll removes every "Prayers" and trim strips the leftover space, so "Morning
        // Prayers" shows as "Morning".
        materialButton.setText(this.items[position].replaceAll("Prayers", "").trim());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PrayerViewHolder(this, LayoutInflater.from(fragment.requireContext()).inflate(2131493018, viewGroup, false));
    }
}
