/*
 * Handles three clicks on the daily word screen. Type 0 navigates to the daily word destination,
 * type 1 offers to share the theme of the day, and any other type opens the at-a-glance
 * destination. Both navigation paths find the controller from the fragment's root view.
 */
package app.bible.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.frags.DailyWordOfGodF;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DailyWordClickListener implements View.OnClickListener {
    public final int type;
    public final DailyWordOfGodF fragment;

    public DailyWordClickListener(DailyWordOfGodF dailyWordOfGodF, int type) {
        this.type = type;
        this.fragment = dailyWordOfGodF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The root is cast to LinearLayout, so the fragment's layout must have a
                // LinearLayout at its root.
                Navigation.findNavController((LinearLayout) this.fragment.binding.root).navigate(new ActionOnlyNavDirections(R.id.daily_word_of_god));
                return;
            case 1:
                DailyWordOfGodF dailyWordOfGodF = this.fragment;
                // Only type 1 checks isAdded, because it needs the fragment's context and strings;
                // when the fragment is detached, the click does nothing.
                if (dailyWordOfGodF.isAdded()) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(dailyWordOfGodF.requireContext());
                    String string = dailyWordOfGodF.getString(R.string.theme_of_day);
                    builder.setTitle(string);
                    builder.setMessage(dailyWordOfGodF.getString(R.string.shared_theme));
                    // Share is handled by DialogButtonListener type 3 on this fragment, and cancel
                    // by DismissClickListener type 2.
                    builder.setPositiveButton(dailyWordOfGodF.getString(R.string.share), new DialogButtonListener(dailyWordOfGodF, 3));
                    builder.setNegativeButton(dailyWordOfGodF.getString(android.R.string.cancel), new DismissClickListener(2));
                    builder.show();
                    return;
                }
                return;
            default:
                Navigation.findNavController((LinearLayout) this.fragment.binding.root).navigate(new ActionOnlyNavDirections(R.id.daily_word_of_god_at_glance));
                return;
        }
    }
}
