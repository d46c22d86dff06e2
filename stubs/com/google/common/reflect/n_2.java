// Stand-in for the QuadFlask colour picker's dialog-builder state (not served); small working replacement used by BibleMenuClickListener's colour dialog.
package com.google.common.reflect;

/** The colour picker builder's state: n is the wheel, o the lightness bar, p the alpha bar. */
public final class n_2 {

    public final int kind;

    public Object n;

    public Object o;

    public Object p;

    public n_2(int kind) {
        this.kind = kind;
    }
}
