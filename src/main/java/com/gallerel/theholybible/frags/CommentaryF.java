/*
 * Shows today's devotion verse and lets the user share it or mark it as read once per day.
 * onCreateView finds each required view and throws with the name of the first one that is missing.
 * onViewCreated fills the texts from the shared verseOfDay, or pops the navigation stack when
 * there is none. The read state is kept in SharedPreferences under last_devotion_read and compared
 * with today's date, formatted in the fragment's locale. RecordClickListener receives both the
 * preferences and that formatted date so it can record the read.
 */
package com.gallerel.theholybible.frags;

import commentary.CommentaryBinding;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.gallerel.theholybible.ViewBindings;
import com.gallerel.theholybible.data.VerseOfDay;
import com.google.android.material.button.MaterialButton;
import app.bible.ui.ViewClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.bible.ui.RecordClickListener;
import app.bible.ui.BibleBaseFragment;

/**
 * Shows the verse of the day's verseNumber, verse and thought, with share and mark-as-read buttons.
 */
public class CommentaryF extends BibleBaseFragment {

    public CommentaryBinding binding;

    /**
     * The lookups are nested so the first null stops the search; each child view must exist, or
     * the layout cannot be used.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131492933, container, false);
        // viewId always holds the ID being checked, so the exception below names the missing view.
        int viewId = 2131296498;
        FrameLayout commentaryLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131296498);
        if (commentaryLayout != null) {
            viewId = 2131296635;
            MaterialButton readButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131296635);
            if (readButton != null) {
                viewId = 2131296852;
                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, 2131296852);
                if (scrollView != null) {
                    viewId = 2131296873;
                    MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131296873);
                    if (shareButton != null) {
                        viewId = 2131296952;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131296952);
                        if (subtitleText != null) {
                            viewId = 2131296953;
                            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, 2131296953);
                            if (dateText != null) {
                                viewId = 2131296983;
                                TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, 2131296983);
                                if (bodyText != null) {
                                    viewId = 2131296985;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131296985);
                                    if (titleText != null) {
                                        // The inflated root must be a LinearLayout, or this cast
                                        // throws ClassCastException.
                                        LinearLayout root = (LinearLayout) rootView;
                                        CommentaryBinding holder = new CommentaryBinding();
                                        holder.root = root;
                                        holder.commentaryLayout = commentaryLayout;
                                        holder.readButton = readButton;
                                        holder.shareButton = shareButton;
                                        holder.subtitleText = subtitleText;
                                        holder.bodyText = bodyText;
                                        holder.titleText = titleText;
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
        // Reached only when a lookup returned null; the message carries the resource name for
        // viewId.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // verseOfDay is the base fragment's field and can still be null when the view is created.
        if (verseOfDay == null) {
            // Navigates away when there is no verse. The else branch below runs for the same null
            // as well without the return below, and its back press would then close the app.
            Navigation.findNavController((LinearLayout) binding.root).popBackStack(2131296618, false);
            return;
        }
        VerseOfDay verse = verseOfDay;
        if (verse != null) {
            ((TextView) binding.titleText).setText(verse.verseNumber);
            ((TextView) binding.bodyText).setText(verseOfDay.verse);
            ((TextView) binding.subtitleText).setText(verseOfDay.thought);
            ((MaterialButton) binding.shareButton).setOnClickListener(new ViewClickListener(this, 8));
            // The preferences file name comes from a string resource and is opened with mode 0,
            // which is MODE_PRIVATE.
            SharedPreferences sharedPreferences = requireContext().getSharedPreferences(getString(2131951916), 0);
            // The key holds month, day and year, in the fragment's locale, for example
            // "March 05 2026".
            String format = new SimpleDateFormat("MMMM dd yyyy", locale).format(new Date());
            // The devotion can be marked as read only once per day
            if (sharedPreferences.getString("last_devotion_read", "").equalsIgnoreCase(format)) {
                ((MaterialButton) binding.readButton).setEnabled(false);
            } else {
                ((MaterialButton) binding.readButton).setOnClickListener(new RecordClickListener(this, sharedPreferences, format, 1));
            }
        } else {
            // Hands the press to the activity's back dispatcher, which runs any registered
            // callbacks before the default back handling.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Runs before onCreateView; besides the base class setup it only calls getArguments().
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }
}
