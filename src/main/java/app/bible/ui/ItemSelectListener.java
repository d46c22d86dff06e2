/*
 * Handles list item clicks for two screens, chosen by type. Type 0 comes from the colored-verses
 * popup: it closes the popup and refills the list with the highlights of the chosen color. Any
 * other type comes from the translations list: it finds the Bible whose display name matches the
 * clicked text and, if one matches, remembers it and reveals the download button with a pop
 * animation.
 */
package app.bible.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.data.BiblesCommon$BIBLES;
import com.gallerel.theholybible.frags.ColoredF;
import com.gallerel.theholybible.frags.Translations;
import com.google.android.material.button.MaterialButton;

import java.util.Iterator;
import java.util.Map;

public final class ItemSelectListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final BibleBaseFragment owner;

    public ItemSelectListener(BibleBaseFragment bibleBaseFragment, int type) {
        this.type = type;
        this.owner = bibleBaseFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        BiblesCommon$BIBLES bible;
        switch (this.type) {
            case 0:
                ColoredF coloredF = (ColoredF) this.owner;
                coloredF.popup.dismiss();
                // position indexes popupItems, so that list must be in the same order as the rows
                // the popup shows.
                int color = ((Integer) coloredF.popupItems.get(position)).intValue();
                coloredF.updateRecyclerItems(BibleBaseFragment.database.getHighlightsByColor(color));
                return;
            default:
                Translations translations = (Translations) this.owner;
                String name = (String) adapterView.getItemAtPosition(position);
                // A reverse lookup over the map from Bible to display name. The first entry whose
                // value equals the clicked text wins, and if nothing matches, bible stays null and
                // the click does nothing.
                Iterator it = com.gallerel.theholybible.BibleNames.byBible().entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        bible = null;
                        break;
                    }
                    Map.Entry entry = (Map.Entry) it.next();
                    if (((String) entry.getValue()).equals(name)) {
                        bible = (BiblesCommon$BIBLES) entry.getKey();
                        break;
                    }
                }
                if (bible != null) {
                    // The enum constant's name, not the display text, is stored in lastFileName.
                    translations.lastFileName = bible.name();
                    ((MaterialButton) translations.binding.downloadButton).setVisibility(0);
                    ((MaterialButton) translations.binding.downloadButton).startAnimation(AnimationUtils.loadAnimation(translations.requireContext(), R.anim.button_pop));
                    return;
                }
                return;
        }
    }
}
