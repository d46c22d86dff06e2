// Stand-in for the QuadFlask colour picker's wheel attributes (not served); small working replacement used by BibleMenuClickListener's colour dialog.
package colorwheel;

public final class ColorWheelAttrs {

    /**
     * The wheel is only built in code, with no attribute set and no theme value for it, so the 13
     * slots its builder reads name no attribute and every read gives the builder's default.
     */
    public static final int[] styleable = new int[13];
}
