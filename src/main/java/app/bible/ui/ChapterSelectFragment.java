/*
 * Shows two book lists from the open database under a toolbar titled with the current
 * translation's name. It reports a choice to the parent fragment manager as a navSelection
 * fragment result. onCreateView builds the view binding by hand, and onViewCreated, which runs
 * after it, relies on that binding. The book and chapter fields start empty; sendChapterResult
 * reports them, and every configuration change calls it again.
 */
package app.bible.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.activities.MainActivity;
import com.gallerel.theholybible.data.BiblesCommon$BIBLES;
import com.gallerel.theholybible.data.Book;
import com.google.android.material.appbar.MaterialToolbar;

public class ChapterSelectFragment extends BibleBaseFragment {
    public Book book;
    public bindings.ChapterSelectBinding binding;
    public androidx.appcompat.app.AlertDialog dialog;
    /**
     * -1 means no chapter has been picked, and sendChapterResult then sends an empty bundle.
     */
    public int chapter = -1;

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Each configuration change resends the current choice, even when nothing has been picked
        // yet.
        sendChapterResult(this.chapter);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_select_chapter, viewGroup, false);
        // missingId always names the view being looked up, so when a lookup fails the exception
        // below reports that view's resource name.
        int missingId = R.id.old_testament_section;
        RecyclerView firstList = (RecyclerView) com.gallerel.theholybible.ViewBindings.findChildViewById(inflate, R.id.old_testament_section);
        if (firstList != null) {
            missingId = R.id.new_testament_section;
            RecyclerView secondList = (RecyclerView) com.gallerel.theholybible.ViewBindings.findChildViewById(inflate, R.id.new_testament_section);
            if (secondList != null) {
                // The layout's root is cast to CoordinatorLayout and becomes the returned view.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                MaterialToolbar materialToolbar = (MaterialToolbar) com.gallerel.theholybible.ViewBindings.findChildViewById(inflate, R.id.toolbar);
                if (materialToolbar != null) {
                    this.binding = new bindings.ChapterSelectBinding(coordinatorLayout, firstList, secondList, materialToolbar);
                    return coordinatorLayout;
                }
                missingId = R.id.toolbar;
            }
        }
        // Reached only when one of the three required views is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((MaterialToolbar) this.binding.toolbar).setTitle((CharSequence) com.gallerel.theholybible.BibleNames.byBible().get(BiblesCommon$BIBLES.valueOf(MainActivity.currentFilename)));
        requireContext();
        // Each list gets its own layout manager, because a LayoutManager can serve only one
        // RecyclerView. The list at old_testament_section shows the database's mode 1 books and
        // the list at new_testament_section shows mode 2.
        LinearLayoutManager oldTestamentManager = new LinearLayoutManager(requireContext());
        requireContext();
        LinearLayoutManager newTestamentManager = new LinearLayoutManager(requireContext());
        ((RecyclerView) this.binding.primaryBookList).setLayoutManager(oldTestamentManager);
        ((RecyclerView) this.binding.primaryBookList).setAdapter(new BookAdapter(this, database.getChaptersByMode(1), oldTestamentManager, 2131493024));
        ((RecyclerView) this.binding.secondaryBookList).setLayoutManager(newTestamentManager);
        ((RecyclerView) this.binding.secondaryBookList).setAdapter(new BookAdapter(this, database.getChaptersByMode(2), newTestamentManager, 2131493023));
        ((MaterialToolbar) this.binding.toolbar).setOnMenuItemClickListener(new menus.ToolbarMenuListener(this, 2));
        // Tied to the view's lifecycle owner, so the back callback is removed when this view is
        // destroyed and a rebuilt view adds a fresh one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(this, 5));
    }

    /**
     * Puts the book and the given chapter number in the result only when the chapter field is set
     * and a book is present. Otherwise the parent still gets a navSelection result, but with an
     * empty bundle. The guard tests the chapter field, while the bundle carries the argument.
     */
    public final void sendChapterResult(int chapterNumber) {
        // Any exception is swallowed, including the one getParentFragmentManager throws when the
        // fragment has no manager, so callers never see a failure.
        try {
            Bundle bundle = new Bundle();
            if (this.chapter != -1 && this.book != null) {
                bundle.putParcelable("book", this.book);
                bundle.putInt("chapter", chapterNumber);
                getParentFragmentManager().setFragmentResult("navSelection", bundle);
            } else {
                getParentFragmentManager().setFragmentResult("navSelection", bundle);
            }
        } catch (Exception ignored) {
        }
    }
}
