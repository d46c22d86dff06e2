/*
 * Applies a font picked from a list: marks the row as selected, stores the font's name and id on
 * the Bible fragment and notifies the fragment's adapter so its pages redraw.
 */
package app.bible.ui;

import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import com.gallerel.theholybible.frags.BibleF;

public final class BibleItemClickListener implements AdapterView.OnItemClickListener {
   public final BibleF fragment;
   public final adapters.BibleListAdapter adapter;

   public BibleItemClickListener(BibleF fragment, adapters.BibleListAdapter adapter) {
      this.fragment = fragment;
      this.adapter = adapter;
   }

   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      BibleF fragment = this.fragment;
      fragment.getClass();
      adapters.BibleListAdapter adapter = this.adapter;
      // Notifying after setting selectedIndex rebinds the list's rows so the new selection is
      // drawn.
      adapter.selectedIndex = position;
      adapter.notifyDataSetChanged();
      // Each entry pairs a font name (first) with its resource id (second).
      Pair font = (Pair)adapter.entries.get(position);
      fragment.fontId = (Integer)font.second;
      fragment.fontName = (String)font.first;
      fragment.adapter.notifyDataSetChanged();
   }
}
