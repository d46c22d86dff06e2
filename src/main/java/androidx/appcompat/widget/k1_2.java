package androidx.appcompat.widget;

/**
 * A holder of seven values. ColoredF keeps its views in it: a root, b clear-all button, c colour
 * button, d content layout, e list, f back button, g empty layout; root is the same view as a.
 */
public final class k1_2 {
    public Object a, b, c, d, e, f, g;
    public Object root;
}
