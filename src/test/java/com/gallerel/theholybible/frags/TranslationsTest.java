/*
 * Drives the app under Robolectric from the home screen into the translations screen, then checks
 * picking, downloading, switching, refusing the current translation, failing, reading and living
 * through recreation. The static helpers act as a user: translations() clicks home's button,
 * names() opens the dropdown and reads its popup, and pick() clicks a row and then the download
 * button, each calling idle() so posted work runs. Tests set up and read shared state: prefs,
 * MainActivity.currentFilename and BibleBaseFragment.database. A finished download is awaited with
 * waitFor on a condition rather than assumed after idle().
 */
package com.gallerel.theholybible.frags;

import static com.gallerel.theholybible.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.bible.ui.BibleBaseFragment;
import backend.SampleDatabases;

import com.gallerel.theholybible.activities.MainActivity;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The translations screen as a user reaches it from home: pick, download, switch and read a translation. */
@RunWith(RobolectricTestRunner.class)
public class TranslationsTest {
    @Before
    public void fresh() throws Exception {
        // Every test starts from freshProcess(), so a translation downloaded or a pref stored by
        // one test is not what another test builds on.
        freshProcess();
    }

    /** Home's "Start reading" with no translation open, or "continue" with one, shows the translations screen. */
    static Translations translations(MainActivity activity) {
        LandingF home = (LandingF) screen(activity);
        (BibleBaseFragment.database == null ? home.binding.startButton : home.binding.continueButton).performClick();
        idle();
        return (Translations) screen(activity);
    }

    /** The rows of the translation dropdown, opened as a user opens it. */
    static List<String> names(Translations screen) {
        MaterialAutoCompleteTextView field = (MaterialAutoCompleteTextView) screen.binding.translationInputLayout.getEditText();
        field.showDropDown();
        idle();
        // The rows come from the most recent popup window, which is why showDropDown() and idle()
        // must come first.
        ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add((String) list.getAdapter().getItem(i));
        return names;
    }

    /** Opens the dropdown, clicks the translation's row, then the button that appears. */
    static void pick(Translations screen, String name) {
        // names() reopens the dropdown, so the popup read on the next line is the one just shown.
        int row = names(screen).indexOf(name);
        ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
        // The download button is expected only after a row is clicked, so its visibility confirms
        // the click took.
        assertEquals(View.VISIBLE, screen.binding.downloadButton.getVisibility());
        screen.binding.downloadButton.performClick();
        idle();
    }

    static List<String> shownOn(Translations screen) {
        // shown() fills the given list from the view tree; the expected lists in the tests show a
        // button's text in brackets, e.g. "[Read]".
        return shown(screen.requireView(), new ArrayList<>());
    }

    @Test
    public void pickingOneNotDownloadedDownloadsItAndMakesItCurrent() throws Exception {
        Translations screen = translations(start(null));
        assertEquals(List.of("Translations"), shownOn(screen));
        List<String> names = names(screen);
        // All 14 rows are listed whether or not any translation is downloaded.
        assertEquals(14, names.size());
        assertTrue(names.toString(), names.containsAll(List.of("King James Version", "Bible in Basic English")));

        pick(screen, "King James Version");
        assertTrue(shownOn(screen).toString(), shownOn(screen).contains("Downloading…"));
        // Polls until the download has made "kjv" current, since idle() alone does not finish it.
        waitFor(() -> "kjv".equals(MainActivity.currentFilename));
        assertEquals(List.of("Translations", "Current translation", "King James Version", "[Read]", "King James Version"), shownOn(screen));
        assertEquals("kjv", prefs.getString("current_filename", null));
        // A new translation resets the stored book to -1, so the reader opens at the first book,
        // Genesis.
        assertEquals(-1, prefs.getInt("last_book_id", 0));
        assertEquals("Genesis", BibleBaseFragment.database.getChaptersByMode(1).get(0).name);
    }

    @Test
    public void switchingAsksFirstThenDownloadsTheOtherAndTheReaderStartsAtItsFirstBook() throws Exception {
        sampleTranslationChosen();
        // Book 43 is stored first, so the reader opening at Genesis later proves that switching
        // reset it.
        prefs.edit().putInt("last_book_id", 43).apply();
        MainActivity activity = start(null);
        Translations screen = translations(activity);
        assertTrue(shownOn(screen).containsAll(List.of("Current translation", "King James Version", "[Read]")));

        pick(screen, "Bible in Basic English");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // No work request is queued while the confirmation is still showing; only the positive
        // button starts the download.
        assertNull(screen.workRequestId);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        waitFor(() -> "bbe".equals(MainActivity.currentFilename));
        assertEquals("bbe", prefs.getString("current_filename", null));
        assertEquals("Bible in Basic English", screen.binding.currentName.getText().toString());

        screen.binding.readButton.performClick();
        idle();
        List<String> reader = shown(screen(activity).requireView(), new ArrayList<>());
        assertTrue(reader.toString(), reader.containsAll(List.of("Bible in Basic English", "Genesis 1", "1  At the first God made the heaven and the earth.")));
    }

    @Test
    public void pickingTheOneInUseOnlySaysSo() throws Exception {
        sampleTranslationChosen();
        Translations screen = translations(start(null));
        Dialog before = ShadowDialog.getLatestDialog();
        pick(screen, "King James Version");
        assertEquals("This translation is already in use.", ShadowToast.getTextOfLatestToast());
        // The same latest dialog means no confirmation was opened, and the null request id means
        // nothing was downloaded.
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertNull(screen.workRequestId);
        assertEquals(View.GONE, screen.binding.downloadButton.getVisibility());
    }

    @Test
    public void aFailedDownloadShowsTheReasonAndRetries() throws Exception {
        Translations screen = translations(start(null));
        pick(screen, "New International Version");
        waitFor(() -> screen.binding.errorLyt.getVisibility() == View.VISIBLE);
        String error = screen.binding.errorTxt.getText().toString();
        // The backend has no SQL for this name, so database() returns null and the request gets a
        // 404; the message ends with the requested path.
        assertTrue(error, error.startsWith("The translation could not be downloaded.\n\n") && error.endsWith("/bible_niv.db"));
        // An empty currentFilename shows the failure left no translation current.
        assertEquals("", MainActivity.currentFilename);

        screen.binding.errorRetryBtn.performClick();
        assertEquals(View.GONE, screen.binding.errorLyt.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.downloadLayout.getVisibility());
        // Retry hides the error and shows the progress layout at once, then fails the same way, so
        // the error comes back.
        waitFor(() -> screen.binding.errorLyt.getVisibility() == View.VISIBLE);
    }

    @Test
    public void readOpensTheReaderOnTheCurrentTranslationOpeningItFirst() throws Exception {
        // The pref names kjv, but no kjv.db exists, so Read fails with a toast and the screen
        // stays where it is.
        prefs.edit().putString("current_filename", "kjv").apply();
        MainActivity activity = start(null);
        Translations screen = translations(activity);
        screen.binding.readButton.performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something wrong."));
        assertEquals(screen, screen(activity));

        // Building kjv.db from the schema asset and the sample SQL lets the same click open the
        // reader.
        SampleDatabases.build(app, app.getDatabasePath("kjv.db"), "translation_schema.sql", "stubs/backend/data/kjv.sql");
        screen.binding.readButton.performClick();
        idle();
        assertTrue(screen(activity) instanceof BibleF);
        List<String> reader = shown(screen(activity).requireView(), new ArrayList<>());
        assertTrue(reader.toString(), reader.containsAll(List.of("King James Version", "Genesis 1")));
    }

    @Test
    public void aDownloadSurvivesTheScreenBeingRecreated() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        Translations screen = translations(controller.get());
        pick(screen, "King James Version");
        // The id is set only once the work is queued, so it is awaited before the activity is
        // recreated.
        waitFor(() -> screen.workRequestId != null);
        UUID work = screen.workRequestId;

        controller.recreate();
        idle();
        Translations again = (Translations) screen(controller.get());
        assertNotEquals(screen, again);
        // The new fragment picks up the same work id, so the download carries on and still
        // completes after recreation.
        assertEquals(work, again.workRequestId);
        waitFor(() -> "kjv".equals(MainActivity.currentFilename));
        assertEquals("King James Version", again.binding.currentName.getText().toString());
        assertEquals(View.VISIBLE, again.binding.translationCard.getVisibility());
    }
}
