/*
 * Closes the sheet dialog it was built with when its view is tapped; both modes do the same, so
 * the mode only picks a branch.
 */
package app.bible.ui;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final int mode;

    public final sheets.SheetDialog dialog;

    public DialogDismissListener(sheets.SheetDialog sheetDialog, int mode) {
        this.mode = mode;
        this.dialog = sheetDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
