/*
 * Shows the day's prayer from the inherited verseOfDay and lets the user press an amen button at
 * most once per calendar day. The day of the last press is kept as a formatted date string in
 * shared preferences. Without a verseOfDay, the view is abandoned and navigation returns to home.
 */
package com.gallerel.theholybible.frags;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.bible.ui.BackPressCallback;
import androidx.navigation.Navigation;

import com.gallerel.theholybible.ViewBindings;
import com.gallerel.theholybible.R;
import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import layouts.PrayerBinding;

import app.bible.ui.RecordClickListener;
import app.bible.ui.BibleBaseFragment;

public class PrayerF extends BibleBaseFragment
{
	public PrayerBinding binding;
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(2131492938, container, false);
		
		// Bind each view of the layout, failing on the first missing one
		int id = 2131296636;
		MaterialButton amenButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296636);
		if (amenButton != null)
		{
			id = 2131296789;
			FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131296789);
			if (adContainer != null)
			{
				id = 2131296794;
				TextView verseText = (TextView) ViewBindings.findChildViewById(view, 2131296794);
				if (verseText != null)
				{
					// The layout's root must be a FrameLayout, or this cast throws.
					FrameLayout root = (FrameLayout) view;
					binding = new PrayerBinding(root, amenButton, adContainer, verseText);
					return root;
				}
			}
		}
		
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		if (verseOfDay == null)
		{
			// With inclusive set to false, popBackStack removes destinations above nav_home and
			// keeps home itself on the stack.
			Navigation.findNavController((FrameLayout) binding.adView).popBackStack(R.id.nav_home, false);
			return;
		}
		
		((TextView) binding.verseText).setText(verseOfDay.prayer.trim());
		
		SharedPreferences sp = requireContext().getSharedPreferences(getString(R.string.shared_prefs), 0);
		// The key holds the year as well, for example "March 05 2026", so a later year is a new day.
		// It is also locale-dependent, so changing the locale changes the match.
		String today = new SimpleDateFormat("MMMM dd yyyy", Locale.getDefault()).format(new Date());
		
		// Compared ignoring case. A match disables the button for the rest of that day; otherwise
		// the listener receives the preferences and today's string.
		if (sp.getString("last_prayer_amen", "").equalsIgnoreCase(today))
		{
			((MaterialButton) binding.amenButton).setEnabled(false);
		}
		else
		{
			((MaterialButton) binding.amenButton).setOnClickListener(new RecordClickListener(this, sp, today, 2));
		}
		
		// Bound to the view lifecycle, so the callback goes away with the view.
		requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(this, 4));
	}
}
