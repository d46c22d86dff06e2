/*
 * Fills a notification screen from its fragment arguments: the title and body text, and an
 * optional labelled button that opens a link.
 */
package com.gallerel.theholybible.frags;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gallerel.theholybible.R;
import com.google.android.material.button.MaterialButton;

/**
 * Shows an opened notification: its title and body, and, when it carries button_text, a button so
 * labelled that opens its link.
 */
public class HolyChatShareFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_holy_chat_share, container, false);
        // requireArguments throws when the fragment was added without arguments, so whoever opens
        // it must pass a Bundle.
        Bundle args = requireArguments();
        ((TextView) rootView.findViewById(R.id.chat_title)).setText(args.getString("title"));
        ((TextView) rootView.findViewById(R.id.chat_body)).setText(args.getString("body"));
        String buttonText = args.getString("button_text");
        String link = args.getString("link");
        // Without button_text the button is left as the layout has it; with button_text but no
        // link it is shown yet does nothing when tapped.
        if (buttonText != null) {
            MaterialButton button = rootView.findViewById(R.id.chat_button);
            button.setText(buttonText);
            button.setVisibility(View.VISIBLE);
            if (link != null) {
                // The link is parsed as given and handed to whatever app handles ACTION_VIEW for
                // it, e.g. a browser for an https address.
                button.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
            }
        }
        return rootView;
    }
}
