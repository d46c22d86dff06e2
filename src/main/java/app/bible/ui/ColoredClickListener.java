/*
 * Handles the buttons on the colored-verses screen by type. Type 0 opens the color popup, type 1
 * asks for confirmation about deleting colored verses, and any other type returns to home.
 */
package app.bible.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.navigation.Navigation;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.frags.ColoredF;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ColoredClickListener implements View.OnClickListener {
    public final int type;
    public final ColoredF fragment;

    public ColoredClickListener(ColoredF coloredF, int type) {
        this.type = type;
        this.fragment = coloredF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.popup.show();
                return;
            case 1:
                ColoredF coloredF = this.fragment;
                // The dialog is built from the fragment's context, so the click must happen while
                // the fragment is attached.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(coloredF.requireContext());
                String string = coloredF.getString(R.string.delete_colored_verses);
                builder.setTitle(string);
                builder.setMessage(coloredF.getString(R.string.delete_colored_msg));
                // Cancel goes to DismissClickListener type 1, and OK passes control to
                // DialogButtonListener type 2 with this fragment.
                builder.setNegativeButton(coloredF.getString(android.R.string.cancel), new DismissClickListener(1));
                builder.setPositiveButton(coloredF.getString(R.string.ok), new DialogButtonListener(coloredF, 2));
                builder.show();
                return;
            default:
                // Any other type pops back to home. Because inclusive is false, that
                // destination stays on the back stack.
                Navigation.findNavController((RelativeLayout) this.fragment.binding.root).popBackStack(R.id.nav_home, false);
                return;
        }
    }
}
