/*
 * Lists the saved bookmarks and lets the user clear them or go back. onCreateView checks every
 * view of the layout and puts the ones it uses into the binding. onViewCreated creates the
 * adapter, loads bookmarks from the database and wires the back and clear buttons; without a
 * database it shows a message and returns to the Bible screen. showBookmarks replaces the
 * bookmarks list and switches between the list and the empty layout.
 */
package com.gallerel.theholybible.frags;

import views.BookmarksBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.gallerel.theholybible.ViewBindings;
import com.gallerel.theholybible.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import app.bible.ui.BibleBaseFragment;
import app.bible.ui.BookmarksClickListener;
import app.bible.ui.ContentAdapter;

public class BookmarksF extends BibleBaseFragment {
    public BookmarksBinding binding;
    public ContentAdapter adapter;
    public final ArrayList bookmarks = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(2131492930, container, false);
        // Three of these lookups only check that a view exists and are not put into the binding,
        // but the layout must still contain them.
        int missingId = 2131296388;
        if ((TextView) ViewBindings.findChildViewById(view, 2131296388) != null) {
            missingId = 2131296391;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131296391);
            if (button != null) {
                missingId = 2131296390;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296390);
                if (recyclerView != null) {
                    missingId = 2131296439;
                    MaterialButton clearButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296439);
                    if (clearButton != null) {
                        missingId = 2131296715;
                        LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296715);
                        if (emptyLayout != null) {
                            missingId = 2131296716;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131296716) != null) {
                                missingId = 2131296963;
                                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296963) != null) {
                                    RelativeLayout rootLayout = (RelativeLayout) view;
                                    // The root must be a RelativeLayout, and onViewCreated casts
                                    // it back to one to find the navigation controller.
                                    binding = new BookmarksBinding(rootLayout, button, recyclerView, clearButton, emptyLayout, 5);
                                    return rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(database == null) {
            Toast.makeText(requireActivity(), getString(2131951689), Toast.LENGTH_SHORT).show();
            // popBackStack with inclusive false stops at the Bible destination and keeps it on
            // screen.
            Navigation.findNavController((RelativeLayout) binding.root).popBackStack(R.id.bibleF, false);
        } else {
            // The adapter must exist before showBookmarks runs, because that method calls
            // notifyDataSetChanged on it. A null adapter throws there, the catch swallows it, and
            // the clear button is left unchanged.
            adapter = new ContentAdapter(this, 1);
            showBookmarks(database.getBookmarks());
            ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        }

        ((MaterialButton) binding.backButton).setOnClickListener(new BookmarksClickListener(this, 0));
        ((MaterialButton) binding.clearButton).setOnClickListener(new BookmarksClickListener(this, 1));
    }

    /**
     * Replaces the bookmarks list with the given verses and switches the views. With 4 or more
     * verses the list and clear button show. With 1 to 3 the list shows and clear is hidden. With
     * none the empty layout shows and clear is hidden. Any exception is swallowed, so a call made
     * before the binding or adapter exists changes nothing visible.
     */
    public final void showBookmarks(ArrayList verses) {
        try {
            bookmarks.clear();
            if(!verses.isEmpty()) {
                ((LinearLayout) binding.emptyLayout).setVisibility(View.GONE);
                ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
                bookmarks.addAll(verses);
                adapter.notifyDataSetChanged();
                // Returning here is the only path that leaves clearButton visible; every other path
                // falls through and hides it.
                if(verses.size() > 3) {
                    ((MaterialButton) binding.clearButton).setVisibility(View.VISIBLE);
                    return;
                }
            } else {
                ((LinearLayout) binding.emptyLayout).setVisibility(View.VISIBLE);
                ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
            }
            ((MaterialButton) binding.clearButton).setVisibility(View.GONE);
        } catch (Exception ignored) {}
    }

}
