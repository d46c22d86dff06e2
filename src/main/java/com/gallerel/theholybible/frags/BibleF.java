/*
 * Shows a chapter of the current Bible translation as a scrolling list and keeps the reader's
 * place between visits. onCreateView finds every required view and bundles them into the binding.
 * onViewCreated then reads font settings and the last book and chapter from shared preferences,
 * wires the list, scroll listener and buttons, and posts two deferred actions. updateVerseText
 * turns the verses list into the reference panel, setupBottomNav swaps in the chapter picker, and
 * saveReadingPosition writes the keys that onViewCreated reads on the next visit. The other
 * methods use the binding and currentBook, so onViewCreated must have run first.
 */
package com.gallerel.theholybible.frags;

import listeners.ResultListener;

import compat.ColorResources;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallerel.theholybible.ViewBindings;
import com.gallerel.theholybible.BibleNames;
import com.gallerel.theholybible.activities.MainActivity;
import com.gallerel.theholybible.data.BiblesCommon$BIBLES;
import com.gallerel.theholybible.data.Book;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.gallerel.theholybible.VerseText;

import java.util.ArrayList;
import java.util.Locale;

import bindings.BibleBinding;

import app.bible.ui.BibleBaseFragment;
import app.bible.ui.BibleDeferredAction;
import app.bible.ui.BibleMenuClickListener;
import app.bible.ui.BibleToolbarListener;
import app.bible.ui.ChapterScrollListener;
import app.bible.ui.ChapterSelectFragment;
import app.bible.ui.ContentAdapter;

public class BibleF extends BibleBaseFragment {
    /**
     * Set only in onCreateView, and only once every required view has been found.
     */
    public BibleBinding binding;
    public ContentAdapter adapter;
    /**
     * Filled on the first onViewCreated only; while the fragment instance lives, later view
     * creations reuse it without querying again.
     */
    public final ArrayList<Book> books = new ArrayList<>();
    /**
     * Holds the verses whose reference updateVerseText shows; empty means the panel is hidden.
     */
    public final ArrayList verses = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public int fontId, fontColor;
    public String fontName;
    /**
     * One-based chapter number, as shown in the toolbar title.
     */
    public int chapter = 1;
    public Book currentBook;
    public float fontSize = 20f;
    public int mode = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // The layout's root must be a CoordinatorLayout, since the cast on the next line fails
        // otherwise.
        View view = inflater.inflate(2131492929, container, false);
        CoordinatorLayout layout = (CoordinatorLayout) view;
        // Before each lookup, missingId is set to that lookup's id, so the exception below names the first
        // view that came back null.
        int missingId = 2131296387;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131296387);
        if (button != null) {
            missingId = 2131296395;
            LinearLayout versesLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296395);
            if (versesLayout != null) {
                missingId = 2131296411;
                MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296411);
                if (cancelButton != null) {
                    missingId = 2131296428;
                    ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, 2131296428);
                    if (fab != null) {
                        missingId = 2131296432;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296432);
                        if (recyclerView != null) {
                            missingId = 2131296436;
                            MaterialButton colorButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296436);
                            if (colorButton != null) {
                                missingId = 2131296472;
                                MaterialButton copyButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296472);
                                if (copyButton != null) {
                                    missingId = 2131296728;
                                    MaterialButton noteButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296728);
                                    if (noteButton != null) {
                                        missingId = 2131296762;
                                        LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296762);
                                        if (emptyLayout != null) {
                                            missingId = 2131296807;
                                            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131296807);
                                            if (adContainer != null) {
                                                missingId = 2131296809;
                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131296809);
                                                if (frameLayout != null) {
                                                    missingId = 2131296870;
                                                    TextView verseText = (TextView) ViewBindings.findChildViewById(view, 2131296870);
                                                    if (verseText != null) {
                                                        missingId = 2131296872;
                                                        MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(view,
                                                                2131296872);
                                                        if (shareButton != null) {
                                                            missingId = 2131296960;
                                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view,
                                                                    2131296960);
                                                            if (toolbar != null) {
                                                                // The binding is built only when all fourteen
                                                                // lookups above returned a view; any null drops
                                                                // through to the exception.
                                                                binding = new BibleBinding(layout, button, versesLayout,
                                                                        cancelButton, fab, recyclerView, colorButton, copyButton,
                                                                        noteButton, emptyLayout, adContainer, frameLayout, verseText,
                                                                        shareButton, toolbar);
                                                                return layout;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the failed lookup. The inflated layout must contain every one of
        // these views.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a database there is nothing to read, so the fragment leaves through the back
        // dispatcher before touching any view.
        if (database == null) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
        }

        // Uses the same preferences file as saveReadingPosition, so the keys read here are the
        // ones it writes.
        SharedPreferences sp = requireContext().getSharedPreferences(getString(2131951916), Context.MODE_PRIVATE);
        // Each key has a default so a first launch still gets a font, a size of 20 and a font
        // name.
        fontId = sp.getInt("fontID", 2131230731);
        fontSize = sp.getFloat("fontSize", 20f);
        fontName = sp.getString("fontName", "Libre Baskerville");
        Resources resources = getResources();
        Resources.Theme theme = requireContext().getTheme();
        fontColor = ColorResources.getColor(resources, 2131034916, theme);

        // Only an empty list triggers the load, so returning to this fragment keeps the book and
        // chapter already in the fields instead of re-reading preferences.
        if (books.isEmpty()) {
            books.addAll(database.getChaptersByMode(1));
            if (!books.isEmpty()) {
                // With no saved book, the first book's id is the default, and that book opens at
                // last_position plus one (chapter 1 when nothing is stored).
                int selected = sp.getInt("last_book_id", books.get(0).id);
                currentBook = selected == -1 ?  database.getBook(books.get(0).id) : database.getBook(selected);
                // last_position holds the chapter last read, less one, as saveReadingPosition stores it;
                // a stored -1 book starts at chapter 1.
                chapter = selected == -1 ? 1 : sp.getInt("last_position", 0) + 1;
            }
        }
        // With no book to show, the reader goes back as it does without a database.
        if (currentBook == null) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
        }

        // valueOf throws IllegalArgumentException when currentFilename matches no constant name in
        // BiblesCommon$BIBLES, so the file name must equal one of those identifiers exactly.
        binding.toolbar.setSubtitle(
                (CharSequence) BibleNames.byBible().get(BiblesCommon$BIBLES.valueOf(MainActivity.currentFilename)));

        // fails early when the fragment is not attached
        requireContext();
        layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the fragment itself, so it can read the fields set above.
        adapter = new ContentAdapter(this, 0);
        binding.recyclerView.setAdapter(adapter);

        // The listener also gets the fragment, so it can act on the chapter and book fields while
        // the list scrolls.
        binding.recyclerView.addOnScrollListener(new ChapterScrollListener(this, 1));

        // Each button gets the same listener class with a different code, which selects the action
        // it runs for that button.
        binding.colorButton.setOnClickListener(new BibleMenuClickListener(this, 0));
        binding.bookmarkButton.setOnClickListener(new BibleMenuClickListener(this, 2));
        binding.cancelButton.setOnClickListener(new BibleMenuClickListener(this, 3));
        binding.toolbar.setOnMenuItemClickListener(new BibleToolbarListener(this));
        binding.fab.setOnClickListener(new BibleMenuClickListener(this, 4));
        binding.noteButton.setOnClickListener(new BibleMenuClickListener(this, 5));
        binding.shareButton.setOnClickListener(new BibleMenuClickListener(this, 6));
        binding.copyButton.setOnClickListener(new BibleMenuClickListener(this, 7));

        // Title is the book name, a space and the chapter, so chapter 3 of a book shows its name
        // followed by " 3".
        binding.toolbar.setTitle(currentBook.name + " " + chapter);

        // post queues these actions to run on the UI thread after the current layout pass, so they
        // see the list and frame once they are attached and laid out.
        binding.recyclerView.post(new BibleDeferredAction(this, 1));
        binding.frameLayout.post(new BibleDeferredAction(this, 2));
    }


    /**
     * Shows the panel with the reference for the chosen verses, or the empty layout when there are
     * none. bringToFront raises the panel above its siblings so the list does not cover it. Any
     * exception is swallowed, for example when the binding is not yet set, and the views are then
     * left as they were.
     */
    public final void updateVerseText() {
        try {
            if(verses.isEmpty()) {
                binding.versesLayout.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
                return;
            }
            binding.versesLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);

            binding.versesLayout.bringToFront();
            binding.verseText.setText(VerseText.reference(currentBook.name, verses));
        } catch (Exception ignored) {}
    }

    /**
     * Hosts the chapter picker in a child fragment and listens for its result. The listener is
     * registered before the transaction so a "navSelection" result is not missed, and it is tied
     * to this fragment's lifecycle. commit is asynchronous, so the picker appears on a later
     * frame.
     */
    public final void setupBottomNav() {
        FragmentManager fm = getChildFragmentManager();
        ResultListener frl = new ResultListener(17, this, fm);

        fm.setFragmentResultListener("navSelection", this, frl);

        ChapterSelectFragment selectionFragment = new ChapterSelectFragment();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
        int containerViewId = binding.root.getId();

        // FragmentTransaction rejects a zero container id, so this check reports it before replace
        // would.
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        // replace, rather than add, removes any picker already shown under the same container, and
        // the "bNav" tag lets it be found again.
        fragmentTransaction.replace(containerViewId, selectionFragment, "bNav");
        fragmentTransaction.commit();
    }


    /**
     * Called when the note editor is cancelled; the selection stays as it is.
     */
    public final void onNoteCancelled() {
    }

    /**
     * Writes three keys for resuming: a text label, the book id and the chapter less one. For
     * chapter 5 it stores last_position 4, and onViewCreated adds one to get back chapter 5.
     * currentBook must not be null. apply writes to disk in the background, so the new values are
     * visible to reads through SharedPreferences at once.
     */
    public final void saveReadingPosition(int currentChapter) {
        SharedPreferences sp = requireContext().getSharedPreferences(getString(2131951916), Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        editor.putString("last_read", (currentBook.name) + " " + (currentChapter));
        editor.putInt("last_book_id",  currentBook.id);
        editor.putInt("last_position", currentChapter-1);
        editor.apply();
    }

}
