// Stand-in for the QuadFlask colour picker's paint builder (not served); small working replacement used by BibleMenuClickListener's colour dialog.
package paints;

import android.graphics.Paint;

import holders.PaintHolder;

public final class PaintFactory {

    /** A holder of a new anti-aliased paint. */
    public static PaintHolder newPaint() {
        return new PaintHolder(new Paint(Paint.ANTI_ALIAS_FLAG));
    }
}
