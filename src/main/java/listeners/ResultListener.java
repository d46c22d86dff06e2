/*
 * Handles the book picker's result for the reader: the picker is removed, and when the result
 * holds a book the reader switches to that book and chapter, redraws and saves the position.
 */
package listeners;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.gallerel.theholybible.data.Book;
import com.gallerel.theholybible.frags.BibleF;

import app.bible.ui.BibleDeferredAction;

/**
 * Receives the book picker's "navSelection" result: the picker is closed, and a chosen book and
 * chapter become the reader's current ones.
 */
public final class ResultListener implements FragmentResultListener {
    public final int kind;
    public final BibleF fragment;
    public final FragmentManager fragmentManager;

    public ResultListener(int kind, BibleF fragment, FragmentManager fragmentManager) {
        this.kind = kind;
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // The picker is removed even when the result holds no book, so a result without one only
        // closes it.
        Fragment picker = fragmentManager.findFragmentByTag("bNav");
        if (picker != null) {
            fragmentManager.beginTransaction().remove(picker).commit();
        }
        if (result.containsKey("book")) {
            BibleF bibleF = fragment;
            Book book = result.getParcelable("book");
            // The selected verses hold no book, so another book drops them.
            if (book.id != bibleF.currentBook.id) {
                bibleF.verses.clear();
                bibleF.updateVerseText();
            }
            // The old book is compared before it is replaced; setting currentBook first would make
            // the check always find them equal.
            bibleF.currentBook = book;
            bibleF.chapter = result.getInt("chapter");
            bibleF.binding.toolbar.setTitle(bibleF.currentBook.name + " " + bibleF.chapter);
            bibleF.adapter.notifyDataSetChanged();
            // The deferred action runs later on the main thread, after this listener has returned.
            bibleF.binding.recyclerView.post(new BibleDeferredAction(bibleF, 1));
            // Saved last, once currentBook and chapter hold the new values.
            bibleF.saveReadingPosition(bibleF.chapter);
        }
    }
}
