/*
 * Handles taps on the notes screen's controls by mode. Mode 0 pops the back stack to a fixed
 * destination. Any other mode asks for confirmation before clearing all notes, giving each dialog
 * button a NotesDialogClickListener over the same fragment.
 */
package app.bible.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.navigation.Navigation;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.frags.NotesF;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class NotesClickListener implements View.OnClickListener {
    public final int mode;
    public final NotesF fragment;

    public NotesClickListener(NotesF notesF, int i) {
        this.mode = i;
        this.fragment = notesF;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Navigation.findNavController((RelativeLayout) this.fragment.binding.root)
                        .popBackStack(2131296618, false);
                return;
            default:
                NotesF fragment = this.fragment;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                builder.setTitle(fragment.getString(R.string.clear_all));
                builder.setMessage(fragment.getString(R.string.clear_notes_message));
                // Cancel maps to mode 0, and the confirm button maps to mode 1, which performs the
                // clearing.
                builder.setNegativeButton(
                        fragment.getString(android.R.string.cancel),
                        new NotesDialogClickListener(fragment, 0));
                builder.setPositiveButton(
                        fragment.getString(2131951723),
                        new NotesDialogClickListener(fragment, 1));
                builder.show();
        }
    }
}
