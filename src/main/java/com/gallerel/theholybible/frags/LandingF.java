/*
 * Builds the home screen: navigation buttons and links, a continue button that is shown only when
 * a database is open, and a daily card for the verse of the day. onCreateView resolves the main
 * views, then the card's own children inside dailyCardView, and throws with the name of the first
 * missing view from whichever level failed. The daily card is bound from onViewCreated when
 * verseOfDay is already set, and from onBaseReady when it arrives later. bindDailyCard animates
 * the card only while the shared initialized flag is true, and it clears the flag. Clicks go to
 * LandingClickListener with selectors 0 to 6, and back presses go to BackPressCallback, which is
 * tied to the view's lifecycle.
 */
package com.gallerel.theholybible.frags;

import cards.DailyCardBinding;

import landing.LandingBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bible.ui.BackPressCallback;

import com.bumptech.glide.Glide;
import com.gallerel.theholybible.ViewBindings;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.tagged.TaggedHolder;
import tasks.FragmentTask;
import app.bible.ui.BibleBaseFragment;
import app.bible.ui.LandingClickListener;

public class LandingF extends BibleBaseFragment {

    /**
     * Set by onCreateView; binding.dailyCard holds the nested DailyCardBinding that bindDailyCard
     * reads.
     */
    public LandingBinding binding;
    public boolean animated;

    /**
     * Unlike the call in onViewCreated, this path does not check verseOfDay first. bindDailyCard
     * reads its verseNumber and imageUrl, so it relies on the verse being set when the base
     * fragment signals that it is ready.
     */
    @Override
    public final void onBaseReady() {
        bindDailyCard();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131492936, container, false);
        // viewId always holds the top-level ID being checked, so the outer exception can name a
        // missing view.
        int viewId = 2131296382;
        TextView prayerLink = (TextView) ViewBindings.findChildViewById(rootView, 2131296382);
        if (prayerLink != null) {
            viewId = 2131296393;
            TextView readLink = (TextView) ViewBindings.findChildViewById(rootView, 2131296393);
            if (readLink != null) {
                viewId = 2131296455;
                TextView notesLink = (TextView) ViewBindings.findChildViewById(rootView, 2131296455);
                if (notesLink != null) {
                    viewId = 2131296543;
                    MaterialButton bibleButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131296543);
                    if (bibleButton != null) {
                        viewId = 2131296593;
                        MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131296593);
                        if (continueButton != null) {
                            viewId = 2131296619;
                            FrameLayout dailyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131296619);
                            if (dailyContainer != null) {
                                viewId = 2131296808;
                                MaterialButton startButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131296808);
                                if (startButton != null) {
                                    viewId = 2131296811;
                                    TextView linkTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131296811);
                                    if (linkTitle != null) {
                                        viewId = 2131296812;
                                        TextView welcomeText = (TextView) ViewBindings.findChildViewById(rootView, 2131296812);
                                        if (welcomeText != null) {
                                            viewId = 2131297000;
                                            View dailyCardView = ViewBindings.findChildViewById(rootView, 2131297000);
                                            if (dailyCardView != null) {
                                                // innerId does the same job as viewId for the card's
                                                // children, so a failure inside the card names the
                                                // missing child view, not the card.
                                                int innerId = 2131296396;
                                                RelativeLayout dailyLayout = (RelativeLayout) ViewBindings.findChildViewById(dailyCardView, 2131296396);
                                                if (dailyLayout != null) {
                                                    innerId = 2131296485;
                                                    TextView dailyTitle = (TextView) ViewBindings.findChildViewById(dailyCardView, 2131296485);
                                                    if (dailyTitle != null) {
                                                        innerId = 2131296813;
                                                        MaterialButton dailyButton = (MaterialButton) ViewBindings.findChildViewById(dailyCardView, 2131296813);
                                                        if (dailyButton != null) {
                                                            innerId = 2131296999;
                                                            ImageView dailyImage = (ImageView) ViewBindings.findChildViewById(dailyCardView, 2131296999);
                                                            if (dailyImage != null) {
                                                                // The card view itself must be a MaterialCardView;
                                                                // this cast runs before the last child lookup.
                                                                MaterialCardView dailyCard = (MaterialCardView) dailyCardView;
                                                                innerId = 2131297004;
                                                                TextView dailyName = (TextView) ViewBindings.findChildViewById(dailyCardView, 2131297004);
                                                                if (dailyName != null) {
                                                                    // The card's views are grouped into a
                                                                    // DailyCardBinding nested in LandingBinding; the
                                                                    // inflated root must be a FrameLayout.
                                                                    binding = new LandingBinding((FrameLayout) rootView, prayerLink, readLink, notesLink, bibleButton, continueButton, dailyContainer, startButton, new DailyCardBinding(dailyTitle, dailyButton, dailyImage, dailyCard, dailyName, 6));
                                                                    return rootView;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Thrown for a missing child of the card. It
                                                // resolves innerId against the card view instead of
                                                // using viewId.
                                                throw new NullPointerException("Missing required view with ID: " + dailyCardView.getResources().getResourceName(innerId));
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
        // Reached only when a top-level lookup returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MaterialButton) binding.startButton).setOnClickListener(new LandingClickListener(this, 0));
        // The card is bound now if the verse is already loaded; otherwise onBaseReady binds it
        // later.
        if (verseOfDay != null) {
            bindDailyCard();
        }
        ((MaterialButton) binding.bibleButton).setOnClickListener(new LandingClickListener(this, 1));
        ((TextView) binding.prayerLink).setOnClickListener(new LandingClickListener(this, 2));
        ((TextView) binding.readLink).setOnClickListener(new LandingClickListener(this, 3));
        ((TextView) binding.notesLink).setOnClickListener(new LandingClickListener(this, 4));
        ((FrameLayout) binding.dailyContainer).post(new FragmentTask(this, 6));
        // The callback is registered with the view's lifecycle owner, so it is removed when the
        // view is destroyed and does not pile up across view recreations.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(this, 2));
        ((MaterialButton) binding.continueButton).setOnClickListener(new LandingClickListener(this, 5));
        TaggedHolder db = database;
        if (db != null) {
            ((MaterialButton) binding.continueButton).setVisibility(0);
        }
        // The final visibility depends only on database: 0 (visible) when it is set and 8 (gone)
        // when it is null, whatever the earlier call set.
        int visibility = database != null ? 0 : 8;
        ((MaterialButton) binding.continueButton).setVisibility(visibility);
    }

    /**
     * Shows the card, wires its button, and fills in the title, today's date and the image. The
     * date is always formatted in English as the full weekday name, a two-digit day and the full
     * month name, whatever the device locale. Needs binding and verseOfDay to be non-null; isAdded
     * keeps requireContext from throwing after a detach.
     */
    public final void bindDailyCard() {
        if (isAdded()) {
            ((MaterialCardView) ((DailyCardBinding) binding.dailyCard).card).setVisibility(0);
            ((MaterialButton) ((DailyCardBinding) binding.dailyCard).button).setOnClickListener(new LandingClickListener(this, 6));
            ((TextView) ((DailyCardBinding) binding.dailyCard).titleView).setText(verseOfDay.verseNumber);
            ((TextView) ((DailyCardBinding) binding.dailyCard).date).setText(new SimpleDateFormat("EEEE, dd MMMM", Locale.ENGLISH).format(new Date()));
            RequestManager loader = Glide.with(requireContext());
            String imageUrl = verseOfDay.imageUrl;
            // Glide shows the placeholder drawable until the image has loaded.
            loader.load(imageUrl).placeholder(2131165489).into((ImageView) ((DailyCardBinding) binding.dailyCard).image);
            // The card is animated only the first time it is shown
            if (initialized) {
                // The flag is cleared before the animation is set up, so later binds, whether from
                // onBaseReady or another onViewCreated, skip the animation.
                initialized = false;
                MaterialCardView card = (MaterialCardView) ((DailyCardBinding) binding.dailyCard).card;
                // The loaded animation is stretched to two seconds with a linear interpolator.
                // setAnimation then attaches it to the card; it is not started explicitly here.
                Animation animation = AnimationUtils.loadAnimation(requireContext(), 2130772020);
                animation.setDuration(2000L);
                animation.setInterpolator(new LinearInterpolator());
                card.setAnimation(animation);
            }
        }
    }
}
