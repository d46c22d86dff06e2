/*
 * Dialog button handler that only dismisses its dialog; every mode value takes the same path, so
 * mode has no effect on what happens.
 */
package app.bible.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
   public final int mode;

   public DismissClickListener(int mode) {
      this.mode = mode;
   }

   public final void onClick(DialogInterface dialog, int which) {
      switch(this.mode) {
         case 0:
            dialog.dismiss();
            break;
         case 1:
            dialog.dismiss();
            break;
         case 2:
            dialog.dismiss();
            break;
         case 3:
            dialog.dismiss();
            break;
         default:
            dialog.dismiss();
      }

   }
}
