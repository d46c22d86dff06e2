/*
 * Displays the verse of the day with its image and wires the share, commentary and read buttons.
 * The verse may be ready before or after the view exists. onViewCreated binds it at once when
 * verseOfDay is set, and otherwise pops the navigation stack; onBaseReady binds it later if the
 * fragment is still added. bindVerse loads the image with Glide from verseOfDay.imageUrl. The
 * three buttons all go to DailyWordClickListener and are told apart by the selectors 0, 1 and 2.
 */
package com.gallerel.theholybible.frags;

import dailyword.DailyWordOfGodBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.gallerel.theholybible.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;

import app.bible.ui.BibleBaseFragment;
import app.bible.ui.DailyWordClickListener;

/**
 * Shows the verse of the day with its image, verseNumber and verse, and hides the progress indicator once
 * bound.
 */
public class DailyWordOfGodF extends BibleBaseFragment {

    /**
     * Set by onCreateView and read by bindVerse; it stays null until the view is inflated.
     */
    public DailyWordOfGodBinding binding;

    /**
     * Callback from the base fragment when its data is ready. isAdded keeps requireContext in
     * bindVerse from throwing after a detach. bindVerse also reads binding and verseOfDay, so this
     * path relies on the view having been created and the verse being set.
     */
    @Override
    public final void onBaseReady() {
        if (isAdded()) {
            bindVerse();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131492935, container, false);
        // viewId always holds the ID being checked, so the exception at the end can name it.
        int viewId = 2131296462;
        MaterialButton readButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131296462);
        if (readButton != null) {
            viewId = 2131296508;
            MaterialButton commentaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131296508);
            if (commentaryButton != null) {
                viewId = 2131296583;
                TextView shadowTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131296583);
                if (shadowTitle != null) {
                    viewId = 2131296584;
                    TextView shadowBody = (TextView) ViewBindings.findChildViewById(rootView, 2131296584);
                    if (shadowBody != null) {
                        viewId = 2131296720;
                        LinearLayout placeholderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296720);
                        if (placeholderLayout != null) {
                            viewId = 2131296724;
                            TextView placeholderText = (TextView) ViewBindings.findChildViewById(rootView, 2131296724);
                            if (placeholderText != null) {
                                viewId = 2131296790;
                                MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131296790);
                                if (shareButton != null) {
                                    viewId = 2131296829;
                                    MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131296829);
                                    if (closeButton != null) {
                                        viewId = 2131296853;
                                        ScrollView contentScroll = (ScrollView) ViewBindings.findChildViewById(rootView, 2131296853);
                                        if (contentScroll != null) {
                                            viewId = 2131296998;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131296998);
                                            if (imageView != null) {
                                                viewId = 2131297002;
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131297002);
                                                if (titleText != null) {
                                                    viewId = 2131297003;
                                                    CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, 2131297003);
                                                    if (progress != null) {
                                                        viewId = 2131297004;
                                                        TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, 2131297004);
                                                        if (bodyText != null) {
                                                            // The inflated root must be a LinearLayout, or this
                                                            // cast throws ClassCastException.
                                                            LinearLayout root = (LinearLayout) rootView;
                                                            DailyWordOfGodBinding holder = new DailyWordOfGodBinding();
                                                            holder.root = root;
                                                            holder.readButton = readButton;
                                                            holder.commentaryButton = commentaryButton;
                                                            holder.placeholderLayout = placeholderLayout;
                                                            holder.shareButton = shareButton;
                                                            holder.contentScroll = contentScroll;
                                                            holder.imageView = imageView;
                                                            holder.titleText = titleText;
                                                            holder.progress = progress;
                                                            holder.bodyText = bodyText;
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns viewId into the name
        // shown in the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no verse there is nothing to show, so the screen pops back to the given destination
        // and keeps it, because inclusive is false.
        if (verseOfDay == null) {
            Navigation.findNavController((LinearLayout) binding.root).popBackStack(2131296618, false);
        } else {
            bindVerse();
        }
    }

    /**
     * Requires verseOfDay to be non-null. It switches from the loading state to the content.
     * Appending "" turns a null verseNumber or verse into the text "null" instead of throwing.
     */
    public final void bindVerse() {
        ((ScrollView) binding.contentScroll).setVisibility(0);
        ((CircularProgressIndicator) binding.progress).setVisibility(8);
        ((LinearLayout) binding.placeholderLayout).setVisibility(8);
        ((TextView) binding.titleText).setText(verseOfDay.verseNumber + "");
        ((TextView) binding.bodyText).setText(verseOfDay.verse + "");
        ((MaterialButton) binding.shareButton).setOnClickListener(new DailyWordClickListener(this, 0));
        ((MaterialButton) binding.commentaryButton).setOnClickListener(new DailyWordClickListener(this, 1));
        // imageUrl is read from the same verseOfDay whose texts were just set, so the text and the
        // image always come from one verse object.
        String imageUrl = verseOfDay.imageUrl;
        // Glide loads the image asynchronously into imageView; requireContext throws
        // IllegalStateException if the fragment is not attached at this point.
        Glide.with(requireContext()).load(imageUrl).into((ImageView) binding.imageView);
        ((MaterialButton) binding.readButton).setOnClickListener(new DailyWordClickListener(this, 2));
    }

    /**
     * Public no-argument constructor, which the fragment manager needs to recreate the fragment
     * after a configuration change or process restart.
     */
    public DailyWordOfGodF() {
        new ArrayList<>();
    }
}
