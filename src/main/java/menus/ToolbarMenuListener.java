package menus;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.bible.ui.ChapterSelectFragment;

/**
 * The book picker's toolbar menu: its close item closes the picker, keeping a chapter picked
 * before.
 */
public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final ChapterSelectFragment fragment;
    public final int kind;

    public ToolbarMenuListener(ChapterSelectFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        fragment.sendChapterResult(fragment.chapter);
        return true;
    }
}
