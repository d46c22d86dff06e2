package app.bible.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.gallerel.theholybible.frags.BibleF;

/**
 * The reader's scroll listener: when the reader scrolls to another chapter page, that chapter
 * becomes the current one, in the title and in the saved reading position.
 */
public final class ChapterScrollListener extends RecyclerView.OnScrollListener {
    public final BibleF fragment;
    public final int kind;

    public ChapterScrollListener(BibleF fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A layout pass reports (0, 0); only a real scroll moves the reading position.
        if (dx == 0 && dy == 0) {
            return;
        }
        int position = fragment.layoutManager.findFirstVisibleItemPosition();
        if (position != RecyclerView.NO_POSITION && position + 1 != fragment.chapter) {
            fragment.chapter = position + 1;
            fragment.binding.toolbar.setTitle(fragment.currentBook.name + " " + fragment.chapter);
            fragment.saveReadingPosition(fragment.chapter);
        }
    }
}
