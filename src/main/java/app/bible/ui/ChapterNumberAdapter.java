/*
 * Supplies a RecyclerView with one numbered row per chapter, labelled 1 to chapterCount; the
 * fragment serves only to give a context for inflating rows.
 */
package app.bible.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallerel.theholybible.R;

public final class ChapterNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ChapterSelectFragment fragment;
    public final int chapterCount;

    public ChapterNumberAdapter(ChapterSelectFragment chapterSelectFragment, int chapterCount) {
        this.fragment = chapterSelectFragment;
        this.chapterCount = chapterCount;
    }

    @Override
    public final int getItemCount() {
        return this.chapterCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
        // Positions start at 0, so position 0 shows 1 and the last position shows chapterCount.
        labelViewHolder.labelView.setText(String.valueOf(position + 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent to get its layout params but not attached, because
        // RecyclerView attaches the row itself.
        return new LabelViewHolder(this, LayoutInflater.from(this.fragment.requireContext()).inflate(R.layout.item_simple_chapter_number, viewGroup, false));
    }
}
