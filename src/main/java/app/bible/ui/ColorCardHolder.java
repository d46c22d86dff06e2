/*
 * Caches the card view of one color row and is stored as that row's tag.
 */
package app.bible.ui;

import com.google.android.material.card.MaterialCardView;

public final class ColorCardHolder {
    public MaterialCardView cardView;
}
