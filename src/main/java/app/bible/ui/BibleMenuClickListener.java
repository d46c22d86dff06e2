/*
 * Handles taps for the Bible view, with the constructor's mode choosing one of eight actions on
 * the shared BibleF fragment: a text-color picker dialog, a book-picker sheet, bookmarking the
 * selected verses, clearing the selection, rebuilding the bottom navigation, a note editor sheet,
 * sharing, or copying to the clipboard. Every action reads or changes state held on that fragment,
 * chiefly its selected verses list, current book and font name. The bookmark action writes
 * straight to the database held statically in BibleBaseFragment. The dialogs pass their later
 * button taps to other listeners, each built here with the same fragment.
 */
package app.bible.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import app.tagged.TaggedHolder;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.VerseText;
import com.gallerel.theholybible.data.Book;
import com.gallerel.theholybible.frags.BibleF;
import com.flask.colorpicker.ColorPickerView$WHEEL_TYPE;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import models.VerseHighlight;

/**
 * The mode is fixed at construction, so each instance always runs the same branch of onClick.
 */
public final class BibleMenuClickListener implements View.OnClickListener {

    public final int mode;

    public final BibleF fragment;

    public BibleMenuClickListener(BibleF bibleF, int mode) {
        this.mode = mode;
        this.fragment = bibleF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Modes 0 to 6 have their own branch; any other value falls to the default branch and
        // copies the selected verses.
        switch (this.mode) {
            case 0:
                final BibleF bibleF = this.fragment;
                // requireContext throws when the fragment is not attached, so a tap that arrives
                // after detaching does nothing instead of building the dialog.
                if (bibleF.isAdded()) {
                    Context requireContext = bibleF.requireContext();
                    com.flask.colorpicker.builder.ColorPickerDialogBuilder pickerBuilder = new com.flask.colorpicker.builder.ColorPickerDialogBuilder(23);
                    // Five slots of starting colors. Only the first is filled later, with black,
                    // and the offset loops below pick the slot whose color seeds the wheel and
                    // both sliders.
                    final Integer[] initialColors = {null, null, null, null, null};
                    // Adding 0.5 before the int cast rounds the pixel size to the nearest whole
                    // pixel, so 23.6 becomes 24 rather than 23.
                    int dialogPadding = (int) (requireContext.getResources().getDimension(R.dimen.dialog_padding) + 0.5f);
                    int mediumPadding = (int) (requireContext.getResources().getDimension(R.dimen.medium_padding) + 0.5f);
                    MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(requireContext, 0);
                    LinearLayout linearLayout = new LinearLayout(requireContext);
                    // Orientation 1 is vertical and gravity 1 centers children horizontally, so
                    // the wheel and the two sliders added later stack top to bottom.
                    linearLayout.setOrientation(1);
                    linearLayout.setGravity(1);
                    linearLayout.setPadding(dialogPadding, mediumPadding, dialogPadding, 0);
                    // Full width, zero height and weight 1 let the wheel take whatever height the
                    // fixed-height sliders leave over.
                    LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(-1, 0);
                    wheelParams.weight = 1.0f;
                    // The wheel's fields are filled by hand here, before the setRenderer,
                    // setDensity and setColor calls further down use them.
                    colorwheel.ColorWheelView colorWheel = new colorwheel.ColorWheelView(requireContext);
                    colorWheel.density = 8;
                    colorWheel.lightnessValue = 1.0f;
                    colorWheel.alphaValue = 1.0f;
                    colorWheel.initialColors = new Integer[]{null, null, null, null, null};
                    colorWheel.colorSelection = 0;
                    Paint paint = (Paint) paints.PaintFactory.newPaint().paint;
                    paint.setColor(0);
                    colorWheel.wheelPaint = paint;
                    Paint selectorPaint = (Paint) paints.PaintFactory.newPaint().paint;
                    selectorPaint.setColor(0);
                    colorWheel.selectorPaint = selectorPaint;
                    colorWheel.alphaPatternPaint = (Paint) paints.PaintFactory.newPaint().paint;
                    colorWheel.circles = new ArrayList();
                    colorWheel.listeners = new ArrayList();
                    colorWheel.callback = new colorwheel.ColorWheelCallback(colorWheel);
                    // No attribute set is passed in, so each read below takes its value from the
                    // theme or, failing that, from the default given in the call.
                    TypedArray obtainStyledAttributes = requireContext.obtainStyledAttributes(null, colorwheel.ColorWheelAttrs.styleable);
                    colorWheel.density = obtainStyledAttributes.getInt(3, 10);
                    colorWheel.initialColor = obtainStyledAttributes.getInt(4, -1);
                    colorWheel.textColor = obtainStyledAttributes.getInt(10, -1);
                    int wheelType = obtainStyledAttributes.getInt(12, 0);
                    // A wheel type of 1 picks the circle renderer, and every other value picks the
                    // flower renderer.
                    wheelrender.WheelRenderer renderer = renderers.RendererFactory.create(wheelType != 0 && wheelType == 1 ? ColorPickerView$WHEEL_TYPE.CIRCLE : ColorPickerView$WHEEL_TYPE.FLOWER);
                    colorWheel.alphaSliderViewId = obtainStyledAttributes.getResourceId(1, 0);
                    colorWheel.lightnessSliderViewId = obtainStyledAttributes.getResourceId(6, 0);
                    colorWheel.setRenderer(renderer);
                    colorWheel.setDensity(colorWheel.density);
                    colorWheel.setColor(colorWheel.initialColor, true);
                    // Recycled only after the last read, since a TypedArray cannot be read once it
                    // has been recycled.
                    obtainStyledAttributes.recycle();
                    pickerBuilder.colorPickerView = colorWheel;
                    linearLayout.addView(colorWheel, wheelParams);
                    alertBuilder.setView(linearLayout);
                    alertBuilder.setTitle(bibleF.getString(R.string.select_text_color));
                    // Black becomes the first and only starting color, so each offset loop below
                    // stops with offset 0.
                    initialColors[0] = bibleF.getResources().getColor(R.color.black, bibleF.requireContext().getTheme());
                    // These replace the renderer and density taken from the attributes, so this
                    // dialog always shows a flower wheel at density 20, whatever the theme holds.
                    colorWheel.setRenderer(renderers.RendererFactory.create(ColorPickerView$WHEEL_TYPE.FLOWER));
                    colorWheel.setDensity(20);
                    String string = bibleF.getString(R.string.button_text);
                    BibleToolbarListener toolbarListener = new BibleToolbarListener(bibleF);
                    // The positive button gets the picker builder, which by the end holds the
                    // wheel and both sliders, plus a toolbar listener for the fragment. The
                    // negative button gets a fragment listener in mode 1.
                    colordialog.ColorPickClickListener colorPickClickListener = new colordialog.ColorPickClickListener(pickerBuilder, toolbarListener);
                    alertBuilder.setPositiveButton(string, colorPickClickListener);
                    DialogButtonListener cancelListener = new DialogButtonListener(bibleF, 1);
                    alertBuilder.setNegativeButton(android.R.string.cancel, cancelListener);
                    // Counts filled slots from the front, stopping at the first null or after
                    // five, and keeps half the count. With only slot 0 filled, the count ends at 1
                    // and 1 / 2 gives offset 0; with all five filled it would give 2. The bound is
                    // tested before the index, so a full array never reads slot 5.
                    Integer startOffset = 0;
                    int filledCount = 0;
                    while (filledCount < 5 && initialColors[filledCount] != null) {
                        filledCount++;
                        startOffset = filledCount / 2;
                    }
                    int selection = startOffset;
                    colorWheel.initialColors = initialColors;
                    colorWheel.colorSelection = selection;
                    Integer num = initialColors[selection];
                    // A null slot falls back to -1, which as an ARGB int is opaque white; here the
                    // chosen slot holds black.
                    colorWheel.setColor(num == null ? -1 : num.intValue(), true);
                    colorWheel.setShowBorder(true);
                    // The slider height is rounded in the same way as the paddings, but read
                    // through the dialog builder's themed context.
                    LinearLayout.LayoutParams lightnessParams = new LinearLayout.LayoutParams(-1, (int) (alertBuilder.getContext().getResources().getDimension(R.dimen.color_slider_height) + 0.5f));
                    sliders.LightnessBar lightnessBar = new sliders.LightnessBar(alertBuilder.getContext());
                    lightnessBar.barPaint = (Paint) paints.PaintFactory.newPaint().paint;
                    lightnessBar.handlePaint = (Paint) paints.PaintFactory.newPaint().paint;
                    holders.PaintHolder lightnessClearHolder = paints.PaintFactory.newPaint();
                    ((Paint) lightnessClearHolder.paint).setColor(-1);
                    // The CLEAR transfer mode ignores the paint's color and erases the pixels it
                    // draws over to transparent.
                    Paint lightnessClearPaint = (Paint) lightnessClearHolder.paint;
                    PorterDuff.Mode mode = PorterDuff.Mode.CLEAR;
                    lightnessClearPaint.setXfermode(new PorterDuffXfermode(mode));
                    lightnessBar.clearPaint = (Paint) lightnessClearHolder.paint;
                    pickerBuilder.lightnessSlider = lightnessBar;
                    lightnessBar.setLayoutParams(lightnessParams);
                    // Added after the wheel, so the lightness bar sits directly under it. The
                    // wheel is then given the bar through setLightnessSlider.
                    linearLayout.addView((sliders.LightnessBar) pickerBuilder.lightnessSlider);
                    colorWheel.setLightnessSlider((sliders.LightnessBar) pickerBuilder.lightnessSlider);
                    sliders.LightnessBar lightnessSlider = (sliders.LightnessBar) pickerBuilder.lightnessSlider;
                    // Recomputes the same offset as the wheel loop (0 here), so the bar starts on
                    // the same black as the wheel.
                    Integer lightnessOffset = 0;
                    int lightnessCount = 0;
                    while (lightnessCount < 5 && initialColors[lightnessCount] != null) {
                        lightnessCount++;
                        lightnessOffset = lightnessCount / 2;
                    }
                    lightnessSlider.setColor(initialColors[lightnessOffset.intValue()]);
                    ((sliders.LightnessBar) pickerBuilder.lightnessSlider).setShowBorder(true);
                    LinearLayout.LayoutParams alphaParams = new LinearLayout.LayoutParams(-1, (int) (alertBuilder.getContext().getResources().getDimension(R.dimen.color_slider_height) + 0.5f));
                    sliders.AlphaBar alphaBar = new sliders.AlphaBar(alertBuilder.getContext());
                    alphaBar.patternPaint = (Paint) paints.PaintFactory.newPaint().paint;
                    alphaBar.barPaint = (Paint) paints.PaintFactory.newPaint().paint;
                    alphaBar.handlePaint = (Paint) paints.PaintFactory.newPaint().paint;
                    holders.PaintHolder alphaClearHolder = paints.PaintFactory.newPaint();
                    ((Paint) alphaClearHolder.paint).setColor(-1);
                    ((Paint) alphaClearHolder.paint).setXfermode(new PorterDuffXfermode(mode));
                    alphaBar.clearPaint = (Paint) alphaClearHolder.paint;
                    alphaBar.borderPaint = (Paint) paints.PaintFactory.newPaint().paint;
                    pickerBuilder.alphaSlider = alphaBar;
                    alphaBar.setLayoutParams(alphaParams);
                    // Added last, so the alpha bar ends up at the bottom of the column.
                    linearLayout.addView((sliders.AlphaBar) pickerBuilder.alphaSlider);
                    colorWheel.setAlphaSlider((sliders.AlphaBar) pickerBuilder.alphaSlider);
                    sliders.AlphaBar alphaSlider = (sliders.AlphaBar) pickerBuilder.alphaSlider;
                    // The same offset again, so all three controls begin on one color.
                    Integer alphaOffset = 0;
                    int alphaCount = 0;
                    while (alphaCount < 5 && initialColors[alphaCount] != null) {
                        alphaCount++;
                        alphaOffset = alphaCount / 2;
                    }
                    alphaSlider.setColor(initialColors[alphaOffset.intValue()]);
                    ((sliders.AlphaBar) pickerBuilder.alphaSlider).setShowBorder(true);
                    // Nothing is shown until here; the dialog is built from the layout assembled
                    // above.
                    alertBuilder.create().show();
                    return;
                }
                return;
            // Opens a bottom sheet that lists the books in the fragment's current font. A tap on a
            // row goes to BibleItemClickListener along with the adapter, and the cancel view
            // closes the sheet.
            case 1:
                BibleF bibleF2 = this.fragment;
                bibleF2.getClass();
                sheets.SheetDialog sheetDialog = new sheets.SheetDialog(bibleF2.requireContext());
                // Flag 2 is the dim-behind window flag, so clearing it leaves the page behind the
                // sheet undarkened.
                sheetDialog.getWindow().clearFlags(2);
                View inflate = LayoutInflater.from(bibleF2.requireContext()).inflate(R.layout.book_picker_bottom_sheet, null);
                inflate.findViewById(R.id.select_text_cancel).setOnClickListener(new DialogDismissListener(sheetDialog, 1));
                ListView listView = (ListView) inflate.findViewById(R.id.list_view_books);
                adapters.BibleListAdapter bibleListAdapter = new adapters.BibleListAdapter(bibleF2.requireContext(), bibleF2.fontName);
                listView.setAdapter(bibleListAdapter);
                listView.setOnItemClickListener(new BibleItemClickListener(bibleF2, bibleListAdapter));
                listView.setAdapter(bibleListAdapter);
                sheetDialog.setContentView(inflate);
                sheetDialog.show();
                return;
            // Marks every selected verse as bookmarked: the row of texts matching the current
            // book's id, the verse's chapter number and its position gets bookmark set to 1.
            case 2:
                BibleF bibleF3 = this.fragment;
                Iterator<VerseHighlight> it = bibleF3.verses.iterator();
                int savedCount = 0;
                while (it.hasNext()) {
                    VerseHighlight next = it.next();
                    TaggedHolder taggedHolder = BibleBaseFragment.database;
                    Book book = bibleF3.currentBook;
                    taggedHolder.getClass();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("bookmark", (Integer) 1);
                    // The count rises only when update does not return -1. The toast then shows
                    // that number, a space and the favourites string, so three selected verses
                    // give 3 followed by the label.
                    if (((SQLiteDatabase) taggedHolder.payload).update("texts", contentValues, "chapter_id = ? AND chapter_num = ? AND position = ?", new String[]{String.valueOf(book.id), String.valueOf(next.chapterNumber), String.valueOf(next.verse.position)}) != -1) {
                        savedCount++;
                    }
                }
                // Locale.getDefault formats the number for the user's locale; duration 0 is the
                // short toast length.
                Toast.makeText(bibleF3.requireContext(), String.format(Locale.getDefault(), "%d %s", Integer.valueOf(savedCount), bibleF3.getString(R.string.favourites)), 0).show();
                return;
            // Empties the whole selection, redraws the list from the emptied selection, then
            // refreshes the fragment's verse text.
            case 3:
                BibleF bibleF4 = this.fragment;
                bibleF4.verses.clear();
                bibleF4.adapter.notifyDataSetChanged();
                bibleF4.updateVerseText();
                return;
            case 4:
                BibleF bibleF5 = this.fragment;
                bibleF5.setupBottomNav();
                return;
            // Opens a note editor sheet. Save runs RecordClickListener in mode 0, which stores the
            // note on the first selected verse. Cancel runs FontSettingsClickListener in mode 1,
            // which calls onNoteCancelled and closes the sheet.
            case 5:
                BibleF bibleF6 = this.fragment;
                bibleF6.getClass();
                sheets.SheetDialog noteDialog = new sheets.SheetDialog(bibleF6.requireContext());
                View noteView = LayoutInflater.from(bibleF6.requireContext()).inflate(R.layout.fragment_text_edit, null);
                TextInputEditText textInputEditText = (TextInputEditText) noteView.findViewById(R.id.note_content_input);
                textInputEditText.setMinLines(6);
                noteView.findViewById(R.id.save_note_button).setOnClickListener(new RecordClickListener(bibleF6, textInputEditText, noteDialog, 0));
                noteView.findViewById(R.id.cancel_note_button).setOnClickListener(new FontSettingsClickListener(bibleF6, noteDialog, 1));
                noteDialog.setContentView(noteView);
                // Not cancelable, so the back key cannot close the sheet; only the two buttons do.
                noteDialog.setCancelable(false);
                noteDialog.show();
                return;
            // Share and copy both build the same text from the current book's name and the
            // selected verses through VerseText.withVerses.
            case 6:
                BibleF bibleF7 = this.fragment;
                bibleF7.shareText(VerseText.withVerses(bibleF7.currentBook.name, bibleF7.verses));
                return;
            default:
                BibleF bibleF8 = this.fragment;
                String versesText = VerseText.withVerses(bibleF8.currentBook.name, bibleF8.verses);
                ((ClipboardManager) bibleF8.requireContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", versesText));
                return;
        }
    }
}
