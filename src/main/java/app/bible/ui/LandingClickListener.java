/*
 * Turns taps on the landing screen into navigation, with the mode chosen at construction picking
 * the destination. Every branch finds the NavController from the fragment's root FrameLayout
 * binding, so the binding must exist when a tap arrives. Modes 1 to 4 and the default use
 * action-only directions with no arguments. Modes 0 and 5 navigate by id with an empty Bundle.
 */
package app.bible.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import com.gallerel.theholybible.frags.LandingF;

public final class LandingClickListener implements View.OnClickListener {
    public final int mode;
    public final LandingF fragment;

    public LandingClickListener(LandingF fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LandingF fragment = this.fragment;
                try {
                    // The target depends on whether a Bible database has been loaded: with none,
                    // the tap goes to the same destination as mode 5.
                    if (BibleBaseFragment.database != null) {
                        Navigation.findNavController(
                                        (FrameLayout) fragment.binding.root)
                                .navigate(2131296330, new Bundle());
                    } else {
                        Navigation.findNavController(
                                        (FrameLayout) fragment.binding.root)
                                .navigate(2131296336, new Bundle());
                    }
                } catch (Exception unused) {
                }
                return;
            case 1:
                Navigation.findNavController((FrameLayout) this.fragment.binding.root).navigate(new ActionOnlyNavDirections(2131296332));
                return;
            case 2:
                Navigation.findNavController((FrameLayout) this.fragment.binding.root).navigate(new ActionOnlyNavDirections(2131296335));
                return;
            case 3:
                Navigation.findNavController((FrameLayout) this.fragment.binding.root).navigate(new ActionOnlyNavDirections(2131296331));
                return;
            case 4:
                Navigation.findNavController((FrameLayout) this.fragment.binding.root).navigate(new ActionOnlyNavDirections(2131296333));
                return;
            case 5:
                Navigation.findNavController((FrameLayout) this.fragment.binding.root).navigate(2131296336, new Bundle());
                return;
            default:
                LandingF landing = this.fragment;
                // The default branch navigates only while the fragment is attached and drops any
                // navigation exception, so a tap arriving after detachment does nothing.
                if (landing.isAdded()) {
                    try {
                        Navigation.findNavController((FrameLayout) landing.binding.root).navigate(
                                new ActionOnlyNavDirections(2131296334));
                    } catch (Exception unused2) {
                    }
                }
        }
    }
}
