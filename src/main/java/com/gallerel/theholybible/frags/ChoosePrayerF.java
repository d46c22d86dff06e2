/*
 * Lists prayer topics in a centred, wrapping grid drawn from a local prayer database.
 * onViewCreated reuses topics already loaded. Otherwise it opens the database directly when the
 * file exists and reports ready, or shows the loading view and starts a background check.
 * hasPrayerDatabase stores the database in the shared secondaryDatabase field, which
 * loadPrayerCategories then queries for each distinct tag and its categories before
 * setupPrayerGrid shows the results. showError swaps the loading view for an error message with a
 * retry button.
 */
package com.gallerel.theholybible.frags;

import screens.ChoosePrayerBinding;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallerel.theholybible.ViewBindings;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import app.bible.ui.ViewClickListener;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.tagged.SecondaryDatabase;

import tasks.CheckTask;

import app.bible.ui.BibleBaseFragment;
import app.bible.ui.ContentAdapter;
import app.bible.ui.PermissionResultListener;

public class ChoosePrayerF extends BibleBaseFragment {
    public ChoosePrayerBinding binding;
    public final ArrayList prayers = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // Every lookup must succeed; the last one only checks that the view exists and is not kept
        // in the binding.
        View view = inflater.inflate(2131492931, container, false);
        int missingId = 2131296511;
        FrameLayout loadingLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131296511);
        if (loadingLayout != null) {
            missingId = 2131296722;
            TextView statusText = (TextView) ViewBindings.findChildViewById(view, 2131296722);
            if (statusText != null) {
                missingId = 2131296723;
                LinearLayout errorLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296723);
                if (errorLayout != null) {
                    missingId = 2131296791;
                    CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, 2131296791);
                    if (progressIndicator != null) {
                        missingId = 2131296795;
                        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(view, 2131296795);
                        if (cardView != null) {
                            missingId = 2131296796;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296796);
                            if (recyclerView != null) {
                                missingId = 2131296802;
                                TextView progressText = (TextView) ViewBindings.findChildViewById(view, 2131296802);
                                if (progressText != null) {
                                    missingId = 2131296828;
                                    MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131296828);
                                    if (button != null) {
                                        missingId = 2131297006;
                                        if ((TextView) ViewBindings.findChildViewById(view, 2131297006) != null) {
                                            // The root must be a FrameLayout for this cast and for
                                            // the binding constructor.
                                            FrameLayout rootLayout = (FrameLayout) view;
                                            binding = new ChoosePrayerBinding(rootLayout, loadingLayout, statusText, errorLayout, progressIndicator,
                                                    cardView, recyclerView, progressText, button);
                                            return rootLayout;
                                        }
                                    }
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
        // A non-empty list means topics were loaded earlier in this fragment instance, so the grid
        // is rebuilt without touching the database.
        if(prayers.isEmpty()) {
            if(hasPrayerDatabase()) {
                loadPrayerCategories();
            } else {

                ((FrameLayout) binding.loadingLayout).setVisibility(View.VISIBLE);
                // The loading view stays up until the check's listener acts on its result, which
                // may call showError on failure.
                new CheckTask(new PermissionResultListener(this, 0)).start();
            }
        } else {
            setupPrayerGrid();
        }
    }

    /**
     * Returns true only when prayers_en.db exists in the app's database directory and the instance
     * reports ready. The instance is stored in secondaryDatabase even when it is not ready,
     * because loadPrayerCategories reads it from there. Any exception, such as a detached fragment
     * in requireContext, gives false.
     */
    public final boolean hasPrayerDatabase() {

        try {
            File path = new File(requireContext().getDatabasePath("prayers_en.db").getAbsolutePath());
            if(path.exists()) {
                SecondaryDatabase prayerDatabase = SecondaryDatabase.getInstance(requireContext());
                secondaryDatabase = prayerDatabase;
                if (prayerDatabase != null) {
                    return prayerDatabase.isReady();
                }
            }
        } catch (Exception ignored) {
            return false;
        }
        return false;
    }

    /**
     * isAdded guards against a result arriving after the fragment has left its activity, when
     * getString and the views would fail. The message is the fixed error text, a blank line, then
     * s.
     */
    public final void showError(String s) {
        try {
            if (isAdded()) {
                ((FrameLayout) binding.loadingLayout).setVisibility(View.GONE);
                ((LinearLayout) binding.errorLayout).setVisibility(View.VISIBLE);
                ((TextView) binding.statusText).setText(getString(2131951728) + "\n\n" + s);
                ((MaterialButton) binding.retryButton).setOnClickListener(new ViewClickListener(this, 4));
            }
        } catch (Exception ignored) {}
    }


    /**
     * Builds one pair of tag and comma-joined categories for each distinct tag, then hands the
     * list to setupPrayerGrid. secondaryDatabase must already hold an open database, as
     * hasPrayerDatabase leaves it, and only SQLiteException is caught here.
     */
    public final void loadPrayerCategories() {
        prayers.clear();
        SecondaryDatabase prayerDatabase = secondaryDatabase;
        ArrayList list = new ArrayList<>();
        try {
            // The first argument true makes the query DISTINCT, so each tag appears once.
            Cursor cursor = ((SQLiteDatabase) prayerDatabase.db)
                    .query(true, "prayers_en", new String[]{"tag"}, null, null, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String[] selectionArgs = new String[1];
                    String tag = selectionArgs[0] = cursor.getString(0);
                    ArrayList categories = new ArrayList<>();
                    // The tag is bound through selectionArgs to the "?" placeholder rather than
                    // pasted into the SQL.
                    Cursor categoryCursor = ((SQLiteDatabase) prayerDatabase.db)
                            .query(true, "prayers_en", new String[]{"category"}, "tag = ?", selectionArgs, null,
                                    null, null, null);
                    categoryCursor.moveToFirst();
                    while (!categoryCursor.isAfterLast()) {
                        categories.add(categoryCursor.getString(0));
                        categoryCursor.moveToNext();
                    }
                    // comma-separated categories of this tag
                    StringBuilder builder = new StringBuilder();
                    // Joins the categories with commas and no trailing comma: "Morning" and
                    // "Evening" give "Morning,Evening", one category gives just that one, and none
                    // give an empty string.
                    Iterator iterator = categories.iterator();
                    if (iterator.hasNext()) {
                        Object category = iterator.next();
                        while (true) {
                            builder.append((CharSequence) category);
                            if (!iterator.hasNext()) {
                                break;
                            }
                            builder.append((CharSequence) ",");
                            category = iterator.next();
                        }
                    }
                    String joined = builder.toString();
                    categoryCursor.close();
                    list.add(new androidx.core.util.Pair(tag, joined));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (SQLiteException ignored) {}
        // Results go into a local list first and are copied to prayers only after the queries end.
        prayers.addAll(list);
        setupPrayerGrid();
    }

    /**
     * Hides the loading view and shows the card with a grid whose rows wrap and are centred. A
     * fresh adapter is made on each call, reading from the fragment it is given.
     */
    public final void setupPrayerGrid() {
        ((FrameLayout) binding.loadingLayout).setVisibility(View.GONE);
        ((MaterialCardView) binding.cardView).setVisibility(View.VISIBLE);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(requireContext());
        flexboxLayoutManager.setJustifyContent(com.google.android.flexbox.JustifyContent.CENTER);
        ((RecyclerView) binding.recyclerView).setLayoutManager(flexboxLayoutManager);
        ((RecyclerView) binding.recyclerView).setAdapter(new ContentAdapter(this,2));
    }
}
