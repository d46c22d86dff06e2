/*
 * Holds the title and number TextViews of one book row, keeps its adapter alongside, and routes a
 * click anywhere on the row to a ViewClickListener selected by mode 9.
 */
package app.bible.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BookViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView numberView;
    public final BookAdapter adapter;

    public BookViewHolder(BookAdapter bookAdapter, View view) {
        super(view);
        this.adapter = bookAdapter;
        View title = view.findViewById(2131296819);
        this.titleView = (TextView) title;
        View number = view.findViewById(2131296820);
        this.numberView = (TextView) number;
        RecyclerView innerList = (RecyclerView) view.findViewById(2131296818);
        view.setOnClickListener(new ViewClickListener(this, 9));
    }
}
