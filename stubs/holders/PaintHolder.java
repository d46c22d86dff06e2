// Stand-in for the QuadFlask colour picker's paint holder (not served); small working replacement used by BibleMenuClickListener's colour dialog.
package holders;

import android.graphics.Paint;

public final class PaintHolder {

    public final Paint paint;

    public PaintHolder(Paint paint) {
        this.paint = paint;
    }
}
