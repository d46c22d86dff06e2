package compat;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/**
 * A colour resource for a theme, on every API level.
 */
public final class ColorResources {
    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }
}
