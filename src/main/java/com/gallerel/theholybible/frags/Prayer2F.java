/*
 * Shows one prayer picked at random from a local SQLite table, filtered by the tag and category
 * passed in the navigation arguments. onAttach opens the shared prayer database, but only if its
 * file already exists in the app's database directory. onCreate reads the arguments, and
 * onCreateView builds the binding. onViewCreated then fills the text through getRandomPrayerText,
 * wires the two buttons, posts an ad task and registers a back handler. When no database is open
 * or no row matches, a string resource is shown instead.
 */
package com.gallerel.theholybible.frags;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.bible.ui.BackPressCallback;

import com.gallerel.theholybible.ViewBindings;
import com.google.android.material.button.MaterialButton;

import app.tagged.SecondaryDatabase;

import java.io.File;

import model.TextEntry;

import tasks.FragmentTask;

import app.bible.ui.BibleBaseFragment;
import app.bible.ui.Prayer2FArgs;
import app.bible.ui.PrayerClickListener;

import views.Prayer2Binding;

public class Prayer2F extends BibleBaseFragment
{
	public Prayer2Binding binding;
	/**
	 * Both stay null when the fragment gets no arguments, and onViewCreated then leaves at once.
	 */
	public String category, tag;
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(2131492939, container, false);
		
		// Bind each view of the layout, failing on the first missing one
		int id = 2131296572;
		MaterialButton anotherButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296572);
		if (anotherButton != null)
		{
			id = 2131296785;
			TextView prayerText = (TextView) ViewBindings.findChildViewById(view, 2131296785);
			if (prayerText != null)
			{
				id = 2131296788;
				FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(view, 2131296788);
				if (adView != null)
				{
					id = 2131296874;
					MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296874);
					if (shareButton != null)
					{
						// The layout's root must be a CoordinatorLayout, otherwise this cast
						// throws ClassCastException.
						CoordinatorLayout root = (CoordinatorLayout) view;
						Prayer2Binding prayerBinding = new Prayer2Binding();
						prayerBinding.anotherButton = anotherButton;
						prayerBinding.prayerText = prayerText;
						prayerBinding.adView = adView;
						prayerBinding.shareButton = shareButton;
						binding = prayerBinding;
						return root;
					}
				}
			}
		}
		
		// id still holds the lookup that failed, so the message names that view's resource.
		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
		throw new NullPointerException(message);
	}
	
	@Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
		// secondaryDatabase is inherited and opened only while it is still null. If the file is
		// absent, or any step throws, the field keeps its old value and the fallback text is used.
		if (secondaryDatabase == null)
		{
			try
			{
				String dbPath = requireContext().getDatabasePath("prayers_en.db").getAbsolutePath();
				File databaseFile = new File(dbPath);

				if (databaseFile.exists())
				{
					secondaryDatabase = SecondaryDatabase.getInstance(requireContext());
					if (secondaryDatabase != null)
					{
						secondaryDatabase.open();
					}
				}
			}
			catch(Exception e) {}
		}
    }
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		if (getArguments() != null)
		{
			tag = Prayer2FArgs.fromBundle(getArguments()).getTag();
			category = Prayer2FArgs.fromBundle(getArguments()).getCategory();
		}
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		if (tag == null && category == null)
		{
			// Navigates back and returns before binding is touched, so no prayer is loaded.
			requireActivity().getOnBackPressedDispatcher().onBackPressed();
			return;
		}
		
		((TextView) binding.prayerText).setText(getRandomPrayerText());
		
		((MaterialButton) binding.anotherButton).setOnClickListener(new PrayerClickListener(this, 0));
		
		((MaterialButton) binding.shareButton).setOnClickListener(new PrayerClickListener(this, 1));
		
		((FrameLayout) binding.adView).post(new FragmentTask(this, 7));
		
		// Tied to the view's lifecycle owner, so the callback is removed when this view is
		// destroyed and added again on recreation.
		requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(this, 3));
	}
	
	public final String getRandomPrayerText() {
        String text = getString(2131951884);
        SecondaryDatabase helper = secondaryDatabase;
        // The order must match the placeholders in the selection: tag binds the first "?" and
        // category the second.
        String[] selectionArgs = {tag, category};
        // Ordering by RANDOM() with a limit of "1" returns a single matching row chosen afresh on
        // each call, so two calls can return the same prayer.
        String[] columns = {"_id", "message"};
        // Without an open prayer database, or with no matching row, the fallback text is shown.
        Cursor cursor = helper == null || helper.db == null ? null : ((SQLiteDatabase) helper.db)
                .query("prayers_en", columns, "tag = ? AND category = ?", selectionArgs, null, null, "RANDOM()", "1");
        TextEntry prayer;

        // moveToFirst is false on an empty result; both branches close the cursor before leaving.
        if (cursor != null && cursor.moveToFirst()) {
            cursor.getInt(0);
            String message = cursor.getString(1);
            prayer = new TextEntry(message, 0);
            cursor.close();
        } else {
            if (cursor != null) cursor.close();
            prayer = null;
        }

        // The message column can be NULL, so prayer.text is checked before it replaces the
        // fallback.
        if (prayer != null && prayer.text != null) {
            text = prayer.text;
            // Keep only the section after the first colon
            if (text.contains(":")) {
                // split cuts at the first colon only, so "Lord: hear us" gives "hear us", and
                // "A: b: c" gives "b: c".
                String[] sections = text.split(":", 2);
                text = sections[1].trim();
            }
        }

        // This trim also applies to the fallback string, which skips the colon step.
        return text.trim();
    }
}
