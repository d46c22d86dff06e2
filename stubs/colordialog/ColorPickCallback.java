// Stand-in for the QuadFlask colour picker's positive-button callback (not served); small working replacement used by BibleMenuClickListener's colour dialog.
package colordialog;

import android.content.DialogInterface;

/** Told the picked colour when the dialog's positive button is pressed. */
public interface ColorPickCallback {

    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
