/*
 * Handles the Bible reader's toolbar menu and the colour picker's result. A menu item opens a
 * settings sheet for font and size, navigates to another screen, pops back to a destination, or
 * calls setupBottomNav; an unknown item returns false so the click passes on. The picker callback
 * writes the chosen colour into the texts table for every selected verse and then clears the
 * selection held in the fragment.
 */
package app.bible.ui;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.gallerel.theholybible.frags.BibleF;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import models.VerseHighlight;

public final class BibleToolbarListener implements Toolbar.OnMenuItemClickListener, colordialog.ColorPickCallback {
   public final BibleF bible;

   public BibleToolbarListener(BibleF fragment) {
      this.bible = fragment;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      BibleF fragment = this.bible;
      fragment.getClass();
      int itemId = item.getItemId();
      boolean handled;
      if (itemId == 2131296824) {
         fragment.setupBottomNav();
         handled = true;
      } else if (item.getItemId() == 2131296566) {
         // Settings sheet: the font button shows the current font name and opens the font list,
         // and the slider starts at the current font size and reports changes to FontSizeListener.
         sheets.SheetDialog dialog = new sheets.SheetDialog(fragment.requireContext());
         // no dimming behind the dialog
         dialog.getWindow().clearFlags(2);
         View view = LayoutInflater.from(fragment.requireContext()).inflate(2131492928, null);
         MaterialButton fontButton = (MaterialButton)view.findViewById(2131296427);
         fontButton.setText(fragment.fontName);
         // The two remaining buttons get a font-settings handler and a plain dismiss handler, both
         // bound to this dialog.
         view.findViewById(2131296360).setOnClickListener(new FontSettingsClickListener(fragment, dialog, 0));
         view.findViewById(2131296412).setOnClickListener(new DialogDismissListener(dialog, 0));
         fontButton.setOnClickListener(new BibleMenuClickListener(fragment, 1));
         Slider slider = (Slider)view.findViewById(2131296565);
         slider.setValue(fragment.fontSize);
         FontSizeListener sliderListener = new FontSizeListener(fragment);
         slider.addOnChangeListener(sliderListener);
         dialog.setContentView(view);
         dialog.show();
         handled = true;
      } else {
         androidx.navigation.NavController navController;
         Bundle args;
         if (item.getItemId() == 2131296392) {
            navController = androidx.navigation.Navigation.findNavController(fragment.binding.root);
            args = new Bundle();
            // Each destination is reached with an empty argument bundle.
            navController.navigate(2131296317, args);
         } else if (item.getItemId() == 2131296729) {
            navController = androidx.navigation.Navigation.findNavController(fragment.binding.root);
            args = new Bundle();
            navController.navigate(2131296319, args);
         } else if (item.getItemId() == 2131296458) {
            navController = androidx.navigation.Navigation.findNavController(fragment.binding.root);
            args = new Bundle();
            navController.navigate(2131296318, args);
         } else if (item.getItemId() == 2131296381) {
            // Pops back to that destination while keeping it on the stack, since inclusive is
            // false.
            androidx.navigation.Navigation.findNavController(fragment.binding.root).popBackStack(2131296618, false);
            handled = true;
            return handled;
         } else {
            // Any id not handled above returns false so the menu can offer the click to other
            // handlers.
            if (item.getItemId() != 2131296429) {
               return false;
            }

            navController = androidx.navigation.Navigation.findNavController(fragment.binding.root);
            args = new Bundle();
            navController.navigate(2131296320, args);
         }

         handled = true;
      }

      return handled;
   }

   /**
    * The colour picker's choice: each selected verse is stored with that colour, which the reader
    * draws behind it and the highlights screen lists; then the selection is cleared.
    */
   @Override
   public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
      BibleF fragment = this.bible;
      // The texts table's chapter_id column is matched with the book id, as in VerseListAdapter's
      // query, so every selected verse is taken to belong to currentBook.
      for (Object selected : fragment.verses) {
         VerseHighlight highlight = (VerseHighlight) selected;
         ContentValues values = new ContentValues();
         values.put("color", selectedColor);
         ((SQLiteDatabase) BibleBaseFragment.database.payload).update("texts", values,
               "chapter_id = ? AND chapter_num = ? AND position = ?", new String[]{String.valueOf(fragment.currentBook.id),
                     String.valueOf(highlight.chapterNumber), String.valueOf(highlight.verse.position)});
      }
      // Cleared only after the loop has read every entry; the adapter is then notified so the
      // pages redraw.
      fragment.verses.clear();
      fragment.adapter.notifyDataSetChanged();
      fragment.updateVerseText();
   }
}
