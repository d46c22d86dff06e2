package com.gallerel.theholybible;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds the views a screen's binding holds.
 */
public final class ViewBindings {

    /**
     * Returns the first child of view, searched child by child, whose subtree holds id, or null.
     */
    public static View findChildViewById(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
