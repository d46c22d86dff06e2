package app.bible.ui;

import com.gallerel.theholybible.frags.BibleF;

/**
 * Holds a single BibleF reference and nothing else.
 */
public final class FragmentHolder {
    public final BibleF fragment;

    public FragmentHolder(BibleF fragment) {
        this.fragment = fragment;
    }
}
