/*
 * Lists the user's notes and lets one be edited in a dialog. onCreateView checks each required
 * view and throws with the name of the first one that is missing. onViewCreated pops the
 * navigation stack when no database is open, and otherwise loads database.getNotes() through
 * updateNotes. updateNotes toggles between the list and the empty layout, and shows the clear
 * button only for more than three notes. showEditDialog passes the bookmark, its edit field and
 * the dialog to SaveNoteClickListener.
 */
package com.gallerel.theholybible.frags;

import notes.NotesBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.gallerel.theholybible.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import bookmarks.BookmarkEntry;

import app.bible.ui.ActionClickListener;
import app.bible.ui.BibleBaseFragment;
import app.bible.ui.ContentAdapter;
import app.bible.ui.NotesClickListener;
import app.bible.ui.SaveNoteClickListener;

public class NotesF extends BibleBaseFragment {

    public NotesBinding binding;
    public ContentAdapter recyclerAdapter;
    /**
     * Holds the notes last passed to updateNotes; it is cleared and refilled in place.
     */
    public final ArrayList notes = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131492937, container, false);
        // viewId always holds the ID being checked, so the exception at the end can name the
        // missing view.
        int viewId = 2131296441;
        MaterialButton clearButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131296441);
        if (clearButton != null) {
            viewId = 2131296592;
            MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131296592);
            if (backButton != null) {
                viewId = 2131296716;
                TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131296716);
                if (titleTextView != null) {
                    viewId = 2131296717;
                    LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296717);
                    if (emptyLayout != null) {
                        viewId = 2131296732;
                        FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131296732);
                        if (contentLayout != null) {
                            viewId = 2131296731;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131296731);
                            if (recyclerView != null) {
                                viewId = 2131296733;
                                TextView emptyTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131296733);
                                if (emptyTextView != null) {
                                    viewId = 2131296734;
                                    AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, 2131296734);
                                    if (appBarLayout != null) {
                                        // The inflated root must be a RelativeLayout, or this cast
                                        // throws ClassCastException.
                                        binding = new NotesBinding((RelativeLayout) rootView, clearButton, backButton, emptyLayout, contentLayout, recyclerView);
                                        return rootView;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name for
        // viewId.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No notes can be read without a database, so a short toast is shown and the stack is
        // popped to the given destination, which stays on the stack.
        if (database == null) {
            Toast.makeText(requireActivity(), getString(2131951689), 0).show();
            Navigation.findNavController((RelativeLayout) binding.root).popBackStack(2131296618, false);
        } else {
            // The adapter is created before updateNotes, so notifyDataSetChanged() has an adapter to call. It
            // is attached to the list afterwards.
            recyclerAdapter = new ContentAdapter(this, 4);
            updateNotes(database.getNotes());
            ((RecyclerView) binding.recyclerView).setAdapter(recyclerAdapter);
        }
        ((MaterialButton) binding.backButton).setOnClickListener(new NotesClickListener(this, 0));
        ((MaterialButton) binding.clearButton).setOnClickListener(new NotesClickListener(this, 1));
    }

    /**
     * Opens a dialog with a text field prefilled from bookmark.content. The dialog is created
     * before its content view is set, so both click listeners can hold a reference to it. setView
     * is called before show so the custom layout is in place when the dialog first appears.
     */
    public final void showEditDialog(BookmarkEntry bookmark) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        AlertDialog dialog = builder.create();
        View view = LayoutInflater.from(requireContext()).inflate(2131492909, null);
        TextInputEditText editText = (TextInputEditText) view.findViewById(2131296527);
        editText.setText(bookmark.content);
        view.findViewById(2131296841).setOnClickListener(new SaveNoteClickListener(this, bookmark, editText, dialog));
        view.findViewById(2131296411).setOnClickListener(new ActionClickListener(1, this, dialog));
        // Attach the custom layout to the dialog
        dialog.setView(view);
        // Not cancelable: back presses and touches outside leave it open, and the dialog's buttons
        // are the ways out.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Example: 4 notes show the list and the clear button and return early; 3 notes show the list
     * with the clear button hidden; 0 notes show the empty layout and hide both the list and the
     * clear button. Both paths without the early return end at the shared hide call.
     */
    public final void updateNotes(ArrayList items) {
        ArrayList itemsCopy = notes;
        // An exception from any step, such as a null items after the clear, is swallowed, and the
        // views stay as they were.
        try {
            itemsCopy.clear();
            MaterialButton clearButton;
            if (!items.isEmpty()) {
                ((LinearLayout) binding.emptyLayout).setVisibility(8);
                ((RecyclerView) binding.recyclerView).setVisibility(0);
                itemsCopy.addAll(items);
                // The adapter is notified only for non-empty input; an empty input clears notes
                // without a notify.
                recyclerAdapter.notifyDataSetChanged();
                if (items.size() > 3) {
                    ((MaterialButton) binding.clearButton).setVisibility(0);
                    // The early return skips the shared hide call at the end.
                    return;
                }
                clearButton = (MaterialButton) binding.clearButton;
            } else {
                ((LinearLayout) binding.emptyLayout).setVisibility(0);
                ((RecyclerView) binding.recyclerView).setVisibility(8);
                clearButton = (MaterialButton) binding.clearButton;
            }
            // Hides the clear button for both the empty case and the case of three or fewer notes.
            clearButton.setVisibility(8);
        } catch (Exception e) {
        }
    }
}
