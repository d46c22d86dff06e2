/*
 * Backs a single-choice font list from a fixed table built in the constructor. The row to check is
 * found once there by name and kept in selectedIndex, and getView compares each row it draws
 * against it.
 */
package adapters;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.theholybible.R;

import java.util.ArrayList;

/**
 * The reader's fonts: each row shows a font's name in that font and is checked when selected.
 * entries holds (name, font resource id) pairs.
 */
public final class BibleListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Pair<String, Integer>> entries = new ArrayList<>();
    /**
     * Stays 0, the first font, when fontName matches none of the names; getView reads it on every
     * draw, so a change shows once the list redraws.
     */
    public int selectedIndex;

    public BibleListAdapter(Context context, String fontName) {
        this.context = context;
        entries.add(new Pair<>("Libre Baskerville", R.font.libre_baskerville));
        entries.add(new Pair<>("DejaVu Sans", R.font.dejavu_sans));
        entries.add(new Pair<>("DejaVu Sans Mono", R.font.dejavu_sans_mono));
        // Names are compared exactly with equals, so a different case or spacing leaves
        // selectedIndex at 0.
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).first.equals(fontName)) {
                selectedIndex = i;
            }
        }
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as is; the cast assumes any passed view came from the same
        // single-choice layout, whose root is a CheckedTextView.
        CheckedTextView row = (CheckedTextView) (view != null ? view
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        Pair<String, Integer> font = entries.get(position);
        row.setText(font.first);
        // The typeface is looked up from resources on every bind, not cached per row.
        row.setTypeface(ResourcesCompat.getFont(context, font.second));
        row.setChecked(position == selectedIndex);
        return row;
    }
}
