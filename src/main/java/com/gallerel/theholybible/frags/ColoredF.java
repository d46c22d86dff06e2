/*
 * Lists highlighted entries for one color and lets the user pick a color from a popup anchored on
 * the color button. onCreateView looks up each required child view in a fixed order and throws
 * with the resource name of the first one that is missing. onViewCreated either leaves the screen
 * when no database is open, or wires the list adapter, loads the highlights for color 0 and builds
 * the popup. updateRecyclerItems refills recyclerItems and then calls reloadPopupItems, so the
 * color list and the color button's visibility are refreshed after every list change. Both lists
 * belong to the fragment and are cleared and refilled in place, and popupAdapter is built over
 * popupItems itself.
 */
package com.gallerel.theholybible.frags;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import bindings.ColoredBinding;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.gallerel.theholybible.ViewBindings;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import app.bible.ui.BibleBaseFragment;
import app.bible.ui.ColoredClickListener;
import app.bible.ui.ColorAdapter;
import app.bible.ui.ContentAdapter;
import app.bible.ui.ItemSelectListener;

public class ColoredF extends BibleBaseFragment {

    public ColoredBinding binding;
    public ListPopupWindow popup;
    public ColorAdapter popupAdapter;
    public ContentAdapter recyclerAdapter;
    /**
     * Backing list of popupAdapter; reloadPopupItems refills it from database.getColors().
     */
    public final ArrayList popupItems = new ArrayList();
    /**
     * Holds the rows last passed to updateRecyclerItems; it is replaced in place, never
     * reassigned.
     */
    public final ArrayList recyclerItems = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131492932, container, false);
        // viewId always holds the ID currently being looked up, so the exception at the end can
        // name the first missing view.
        int viewId = 2131296440;
        MaterialButton clearButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131296440);
        if (clearButton != null) {
            viewId = 2131296454;
            MaterialButton colorButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131296454);
            if (colorButton != null) {
                viewId = 2131296449;
                FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131296449);
                if (contentLayout != null) {
                    viewId = 2131296450;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131296450);
                    if (recyclerView != null) {
                        viewId = 2131296579;
                        TextView emptyTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131296579);
                        if (emptyTextView != null) {
                            viewId = 2131296592;
                            MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131296592);
                            if (backButton != null) {
                                viewId = 2131296721;
                                LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296721);
                                if (emptyLayout != null) {
                                    viewId = 2131296716;
                                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131296716);
                                    if (titleTextView != null) {
                                        viewId = 2131296961;
                                        LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296961);
                                        if (topLayout != null) {
                                            // The layout's top element must be a RelativeLayout,
                                            // or this cast throws ClassCastException.
                                            RelativeLayout root = (RelativeLayout) rootView;
                                            ColoredBinding holder = new ColoredBinding();
                                            holder.clearButton = clearButton;
                                            holder.colorButton = colorButton;
                                            holder.contentLayout = contentLayout;
                                            holder.coloredList = recyclerView;
                                            holder.backButton = backButton;
                                            holder.coloredEmptyLayout = emptyLayout;
                                            holder.root = root;
                                            binding = holder;
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName turns viewId
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nothing can be listed without a database, so the user gets a short toast and the
        // navigation stack is popped back to the given destination, which stays on the stack
        // because inclusive is false.
        if (database == null) {
            Toast.makeText(requireActivity(), getString(2131951689), 0).show();
            Navigation.findNavController((RelativeLayout) binding.root).popBackStack(2131296618, false);
        } else {
            // The adapter must exist before updateRecyclerItems, which refreshes it.
            recyclerAdapter = new ContentAdapter(this, 3);
            ((RecyclerView) binding.coloredList).setAdapter(recyclerAdapter);
            updateRecyclerItems(database.getHighlightsByColor(0));
            // When updateRecyclerItems ran above, popupAdapter was still null, so that reload
            // filled popupItems but stopped at notifyDataSetChanged. The reloadPopupItems call
            // after the adapter is set repeats the reload and notifies it.
            popup = new ListPopupWindow(requireContext(), null, 2130903796, 0);
            popup.setAnchorView((MaterialButton) binding.colorButton);
            popupAdapter = new ColorAdapter(requireContext(), popupItems);
            popup.setAdapter(popupAdapter);
            popup.setOnItemClickListener(new ItemSelectListener(this, 0));
            reloadPopupItems();

            ((MaterialButton) binding.colorButton).setOnClickListener(new ColoredClickListener(this, 0));
            ((MaterialButton) binding.clearButton).setOnClickListener(new ColoredClickListener(this, 1));
        }
        ((MaterialButton) binding.backButton).setOnClickListener(new ColoredClickListener(this, 2));
    }

    /**
     * Needs database to be non-null. If it is null, the clear has already run when getColors
     * throws, the exception is caught, and the popup is left empty with the button's visibility
     * unchanged. Visibility 0 is VISIBLE and 8 is GONE, so the color button only shows when at
     * least one color exists.
     */
    public final void reloadPopupItems() {
        // itemsCopy is the same list object as popupItems, not a copy, so clearing it clears the
        // field.
        ArrayList itemsCopy = popupItems;
        try {
            itemsCopy.clear();
            itemsCopy.addAll(database.getColors());
            if (!itemsCopy.isEmpty()) {
                ((MaterialButton) binding.colorButton).setVisibility(0);
            } else {
                ((MaterialButton) binding.colorButton).setVisibility(8);
            }
            popupAdapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    /**
     * Switches between the list and the empty layout. For example, 5 items show the list and the
     * clear button, 2 items show the list with the clear button hidden, and 0 items show only the
     * empty layout. A null items throws after the clear and is swallowed, which leaves
     * recyclerItems empty and the views as they were.
     */
    public final void updateRecyclerItems(ArrayList items) {
        ArrayList itemsCopy = recyclerItems;
        try {
            itemsCopy.clear();
            if (!items.isEmpty()) {
                ((LinearLayout) binding.coloredEmptyLayout).setVisibility(8);
                ((RecyclerView) binding.coloredList).setVisibility(0);
                itemsCopy.addAll(items);
                // The notify comes after addAll so the adapter redraws from the filled list.
                recyclerAdapter.notifyDataSetChanged();
                // The clear button appears only for more than three entries; exactly three keeps
                // it hidden.
                if (items.size() > 3) {
                    ((MaterialButton) binding.clearButton).setVisibility(0);
                } else {
                    ((MaterialButton) binding.clearButton).setVisibility(8);
                }
            } else {
                ((LinearLayout) binding.coloredEmptyLayout).setVisibility(0);
                ((RecyclerView) binding.coloredList).setVisibility(8);
                ((MaterialButton) binding.clearButton).setVisibility(8);
            }
            // The colors are reloaded after every list change, including when the list became
            // empty.
            reloadPopupItems();
        } catch (Exception ignored) {
        }
    }
}
