/*
 * Adapter that shows each color in the list as the background of a card inflated from popup_color.
 * Rows are recycled: a new row gets a ColorCardHolder stored in its tag, and a reused row takes
 * the holder back from that tag, so each row view looks up its card only once.
 */
package app.bible.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.gallerel.theholybible.R;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public final class ColorAdapter extends ArrayAdapter {
    public final ArrayList colors;
    public final Context context;
    public final int layoutRes;

    public ColorAdapter(Context context, ArrayList arrayList) {
        super(context, R.layout.popup_color, arrayList);
        this.context = context;
        this.colors = arrayList;
        this.layoutRes = R.layout.popup_color;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ColorCardHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(this.layoutRes, viewGroup, false);
            holder = new ColorCardHolder();
            holder.cardView = (MaterialCardView) view.findViewById(R.id.cardLayout);
            view.setTag(holder);
        } else {
            holder = (ColorCardHolder) view.getTag();
        }
        ArrayList arrayList = this.colors;
        // Each list entry must be an Integer color; when the list is empty, the card keeps the
        // color set in its layout.
        if (!arrayList.isEmpty()) {
            holder.cardView.setCardBackgroundColor(((Integer) arrayList.get(position)).intValue());
        }
        return view;
    }
}
