/*
 * onCreate restores a tracked download from saved state or from the arguments. onViewCreated shows
 * the current translation from the static MainActivity.currentFilename, fills the dropdown, wires
 * the listeners and resumes observing that download. selectTranslation records a choice in the
 * static field and in preferences, then reopens the database through reloadContent. showError
 * stops tracking and shows the retry panel. onResult passes a download result to the UI thread,
 * but only while the fragment is attached.
 */
package com.gallerel.theholybible.frags;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.WorkManager;

import com.gallerel.theholybible.ViewBindings;
import com.gallerel.theholybible.BibleNames;
import com.gallerel.theholybible.R;
import com.gallerel.theholybible.activities.MainActivity;
import com.gallerel.theholybible.data.BiblesCommon$BIBLES;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import app.bible.ui.TranslationDownloadTask;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.tagged.TaggedHolder;

import holders.TranslationsBinding;

import java.util.Locale;
import java.util.UUID;

import listeners.RetryClickListener;

import tasks.CheckListener;

import app.bible.ui.BibleBaseFragment;
import app.bible.ui.ItemSelectListener;
import app.bible.ui.TranslationClickListener;
import app.bible.ui.TranslationDownloadObserver;

/**
 * Lets the user pick and delete a Bible translation and download one. A running download is
 * tracked by workRequestId, from the arguments or, after recreation, from the saved state.
 */
public class Translations extends BibleBaseFragment implements CheckListener
{
	public TranslationsBinding binding;
	/**
	 * Null when no download is tracked; showError sets it back to null.
	 */
	public UUID workRequestId;
	/**
	 * selectedName keeps "None" when the current filename does not map to a name.
	 */
	public String lastFileName = "", downloadingFileName = "", selectedName = "None";
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(2131492941, container, false);
		
		// Bind each view of the layout, failing on the first missing one
		int id = 2131296477;
		TextView currentName = (TextView) ViewBindings.findChildViewById(view, 2131296477);
		if (currentName != null)
		{
			id = 2131296481;
			TextInputLayout translationInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296481);
			if (translationInputLayout != null)
			{
				id = 2131296509;
				CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, 2131296509);
				if (progressIndicator != null)
				{
					id = 2131296510;
					LinearLayout downloadLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296510);
					if (downloadLayout != null)
					{
						id = 2131296545;
						TextView errorTxt = (TextView) ViewBindings.findChildViewById(view, 2131296545);
						if (errorTxt != null)
						{
							id = 2131296546;
							FlexboxLayout errorLyt = (FlexboxLayout) ViewBindings.findChildViewById(view, 2131296546);
							if (errorLyt != null)
							{
								id = 2131296801;
								TextView progressText = (TextView) ViewBindings.findChildViewById(view, 2131296801);
								if (progressText != null)
								{
									id = 2131296806;
									MaterialCardView translationCard = (MaterialCardView) ViewBindings.findChildViewById(view, 2131296806);
									if (translationCard != null)
									{
										id = 2131296827;
										MaterialButton errorRetryBtn = (MaterialButton) ViewBindings.findChildViewById(view, 2131296827);
										if (errorRetryBtn != null)
										{
											id = 2131296842;
											MaterialButton downloadButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296842);
											if (downloadButton != null)
											{
												id = 2131296913;
												MaterialButton readButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296913);
												if (readButton != null)
												{
													id = 2131296976;
													// This view must exist but is not stored in the
													// binding.
													if ((TextView) ViewBindings.findChildViewById(view, 2131296976) != null)
													{
														// The root must be a ScrollView, or this cast
														// throws.
														ScrollView root = (ScrollView) view;
														TranslationsBinding translationsBinding = new TranslationsBinding(0);
														translationsBinding.root = root;
														translationsBinding.currentName = currentName;
														translationsBinding.translationInputLayout = translationInputLayout;
														translationsBinding.progressIndicator = progressIndicator;
														translationsBinding.downloadLayout = downloadLayout;
														translationsBinding.errorTxt = errorTxt;
														translationsBinding.errorLyt = errorLyt;
														translationsBinding.progressText = progressText;
														translationsBinding.translationCard = translationCard;
														translationsBinding.errorRetryBtn = errorRetryBtn;
														translationsBinding.downloadButton = downloadButton;
														translationsBinding.readButton = readButton;
														binding = translationsBinding;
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
				}
			}
		}
		
		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
		throw new NullPointerException(message);
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// A recreated fragment reads its saved state; the arguments are read on a first start only,
		// so a work id cleared once its download ended does not come back from them.
		if (savedInstanceState != null && savedInstanceState.getSerializable("workRequestId") != null)
		{
			// onSaveInstanceState writes both keys together, so the file name is read alongside
			// the id.
			workRequestId = (UUID) savedInstanceState.getSerializable("workRequestId");
			downloadingFileName = (String) savedInstanceState.getSerializable("downloading_file_name");
		}
		
		if (savedInstanceState == null && getArguments() != null && getArguments().getSerializable("workRequestId") != null)
		{
			workRequestId = (UUID) getArguments().getSerializable("workRequestId");
			downloadingFileName = (String) getArguments().getSerializable("downloading_file_name");
		}
	}
	
	@Override
	public void onSaveInstanceState(@NonNull Bundle outState)
	{
		// Both are saved only when both are set, so a recreated fragment with neither starts with
		// no download tracked.
		if (workRequestId != null && !downloadingFileName.isEmpty())
		{
			outState.putSerializable("workRequestId", workRequestId);
			outState.putSerializable("downloading_file_name", downloadingFileName);
		}
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		try
		{
			// valueOf throws for a filename that is not a constant of the enum; an empty filename,
			// for example, throws here, and the catch leaves selectedName at "None".
			selectedName = (String) BibleNames.byBible().get(BiblesCommon$BIBLES.valueOf(MainActivity.currentFilename));
		}
		catch (Exception ignored) {}
		
		((TextView) binding.currentName).setText(selectedName);
		
		MaterialAutoCompleteTextView actv = (MaterialAutoCompleteTextView) ((TextInputLayout) binding.translationInputLayout).getEditText();
        // The dropdown lists every value of the map returned by BibleNames.byBible().
        actv.setAdapter(new android.widget.ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, (String[]) BibleNames.byBible().values().toArray(new String[0])));
		
		((MaterialButton) binding.readButton).setOnClickListener(new TranslationClickListener(this, 0));
		
		if (!MainActivity.currentFilename.isEmpty())
		{
			// Passing false as the second argument sets the text without filtering, so the
			// dropdown does not open for this programmatic value.
			actv.setText((CharSequence) BibleNames.byBible().get(BiblesCommon$BIBLES.valueOf(MainActivity.currentFilename)), false);
			((MaterialCardView) binding.translationCard).setVisibility(View.VISIBLE);
		}
		else
		{
			((MaterialCardView) binding.translationCard).setVisibility(View.GONE);
		}
		
		actv.setOnItemClickListener(new ItemSelectListener(this, 1));
		
		((MaterialButton) binding.downloadButton).setOnClickListener(new TranslationClickListener(this, 1));
		
		// A tracked download shows the progress layout and resumes observation; observeWorkInfo
		// hides the translation card meanwhile.
		if (workRequestId != null)
		{
			((LinearLayout) binding.downloadLayout).setVisibility(View.VISIBLE);
			observeWorkInfo(workRequestId, downloadingFileName);
		}
	}
	
	@Override
	public final void onResult(boolean success)
	{
        // requireActivity throws IllegalStateException once the fragment is detached, so a result
        // that arrives after detachment is dropped.
        if (isAdded())
		{
            // runOnUiThread runs the task at once when called on the UI thread, and posts it to
            // that thread otherwise.
            requireActivity().runOnUiThread(new TranslationDownloadTask(this, success));
        }
    }
	
	public final void selectTranslation(String fN)
	{
		// The static field must be set before reloadContent, which reads
		// MainActivity.currentFilename. onViewCreated reads it as well.
		MainActivity.currentFilename = fN;
		
		((TextView) binding.currentName).setText((CharSequence) BibleNames.byBible().get(BiblesCommon$BIBLES.valueOf(fN)));
        
		SharedPreferences sp = requireContext().getSharedPreferences(getString(R.string.shared_prefs), 0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("current_filename", fN);
		editor.putInt("last_book_id", -1);
		// apply updates the in-memory preferences at once and writes to disk in the background.
		editor.apply();
		
		reloadContent();
    }
	
	/**
	 * Opens the database of the translation just selected. openBibleDatabase keeps an instance it
	 * already has, so the previous translation's instance is dropped first.
	 */
	public final void reloadContent()
	{
		TaggedHolder.instance = null;
		openBibleDatabase(requireContext(), MainActivity.currentFilename, true);
	}
	
	public final void showError(String errorMessage)
	{
		// Clearing the id stops onSaveInstanceState from saving it, so a recreated view does not
		// resume observing the failed download.
		workRequestId = null;
		((LinearLayout) binding.downloadLayout).setVisibility(View.GONE);
		((FlexboxLayout) binding.errorLyt).setVisibility(View.VISIBLE);
		((TextView) binding.errorTxt).setText(String.format(Locale.ENGLISH, "%s\n\n%s", getString(R.string.file_download_err), errorMessage));
		((MaterialButton) binding.errorRetryBtn).setOnClickListener(new RetryClickListener(this, 4));
	}
	
	public final void observeWorkInfo(UUID workRequestId, String fN)
	{
		((MaterialCardView) binding.translationCard).setVisibility(View.GONE);
		// The LiveData observer is bound to the view lifecycle owner. It is removed when the view
		// is destroyed, and onViewCreated registers it again for a tracked id.
		WorkManager.getInstance(requireContext())
                .getWorkInfoByIdLiveData(workRequestId).observe(getViewLifecycleOwner(), new TranslationDownloadObserver(this, fN));
    }
}
