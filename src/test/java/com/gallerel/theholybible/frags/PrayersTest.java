/*
 * Covers the prayer flow from home's prayer link. ChoosePrayerF downloads prayers_en.db from the
 * test backend, shows progress and then lists tags. A tag opens a dialog of category buttons, and
 * a category opens Prayer2F showing a random prayer from it. One test stops BackendServer and
 * restarts it in a finally block, so later tests can still reach it. Two tests build the database
 * locally with SampleDatabases instead of downloading it, and one clears the app's meta-data to
 * make the download settings unreadable. The recursive click helper finds buttons by their text,
 * so tags and categories are reached without ids.
 */
package com.gallerel.theholybible.frags;

import static com.gallerel.theholybible.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.work.Data;
import androidx.work.WorkInfo;

import app.bible.ui.PrayerWorkObserver;
import backend.BackendServer;
import backend.SampleDatabases;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.TestApp;
import com.gallerel.theholybible.activities.MainActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Prayers, from home's prayer link: the prayer database from the backend, a tag's categories, a random prayer of one. */
@RunWith(RobolectricTestRunner.class)
public class PrayersTest {
    /**
     * The title followed by one button per tag, as shown reports them.
     */
    static final List<String> TAGS = List.of("Prayers", "[Morning]", "[Evening]", "[Healing]");

    @Before
    public void freshProcess() throws Exception {
        // Qualified on purpose: inside this class, the bare name would call this instance method
        // itself rather than the statically imported one.
        TestApp.freshProcess();
    }

    static ChoosePrayerF openPrayers(MainActivity activity) {
        ((LandingF) screen(activity)).binding.prayerLink.performClick();
        idle();
        return (ChoosePrayerF) screen(activity);
    }

    /** Clicks the button showing text, in view or below it. */
    static boolean click(View view, String text) {
        // The search is depth-first, and the first button whose text matches exactly is clicked.
        // It returns false when none is found.
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            view.performClick();
            idle();
            return true;
        }
        // The instanceof test in the loop condition makes non-group views end the search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void prayerLinkDownloadsTheDatabaseThenListsTagsAndATagsCategories() throws Exception {
        MainActivity activity = start(null);
        ChoosePrayerF prayers = openPrayers(activity);
        // The loading layout is visible as soon as the screen opens, before any download progress
        // is known.
        assertEquals(View.VISIBLE, prayers.binding.loadingLayout.getVisibility());
        // The download's progress, as WorkManager reports it while it runs.
        new PrayerWorkObserver(prayers).onChanged(new WorkInfo(UUID.randomUUID(), WorkInfo.State.RUNNING, Data.EMPTY, List.of(),
                new Data.Builder().putInt("download_progress", 40).build(), 0));
        // A progress value of 40 becomes the text "40%" and indicator progress 40.
        assertEquals(List.of("40%", 40), List.of(prayers.binding.progressText.getText().toString(), prayers.binding.progressIndicator.getProgress()));
        // Once the card appears, the loading layout must be gone.
        waitFor(() -> prayers.binding.cardView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, prayers.binding.loadingLayout.getVisibility());
        assertEquals(TAGS, shown(prayers.requireView(), new ArrayList<>()));

        assertTrue(click(prayers.requireView(), "Morning"));
        Dialog categories = ShadowDialog.getLatestDialog();
        // The dialog's title is the tag, followed by that tag's category buttons.
        assertEquals(List.of("Morning", "[Gratitude]", "[Strength]", "[Guidance]"), shown(categories.getWindow().getDecorView(), new ArrayList<>()));

        // Once downloaded, the database is listed at once.
        categories.dismiss();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // The file's modification time is recorded before reopening.
        long downloaded = app.getDatabasePath("prayers_en.db").lastModified();
        ChoosePrayerF again = openPrayers(activity);
        assertEquals(View.VISIBLE, again.binding.cardView.getVisibility());
        assertEquals(TAGS, shown(again.requireView(), new ArrayList<>()));
        // An unchanged time shows that the second opening used the existing file instead of
        // downloading again.
        assertEquals(downloaded, app.getDatabasePath("prayers_en.db").lastModified());
    }

    @Test
    public void downloadTheServerRefusesShowsTheReasonAndRetryDownloadsIt() throws Exception {
        MainActivity activity = start(null);
        // With the server down, the download fails. The finally block restarts the server even if
        // waitFor throws.
        BackendServer.stop();
        ChoosePrayerF prayers;
        try {
            prayers = openPrayers(activity);
            waitFor(() -> prayers.binding.errorLayout.getVisibility() == View.VISIBLE);
        } finally {
            BackendServer.start();
        }
        assertEquals(View.GONE, prayers.binding.loadingLayout.getVisibility());
        // The status shows the download_failed string, a blank line, then the failure's message.
        assertEquals(app.getString(R.string.download_failed) + "\n\nConnection refused", prayers.binding.statusText.getText().toString());

        prayers.binding.retryButton.performClick();
        // Retry hides the error layout at once, before the new download completes.
        assertEquals(View.GONE, prayers.binding.errorLayout.getVisibility());
        waitFor(() -> prayers.binding.cardView.getVisibility() == View.VISIBLE);
        assertEquals(TAGS, shown(prayers.requireView(), new ArrayList<>()));
    }

    @Test
    public void aCategoryShowsARandomPrayerOfItThenAnotherShareAndBack() throws Exception {
        // The database is built locally, so this test does not download it.
        SampleDatabases.build(app, app.getDatabasePath("prayers_en.db"), "stubs/backend/data/prayers_en.sql");
        Set<String> forgiveness = new HashSet<>();
        // Each expected prayer is its message after the first colon, trimmed. For example, "Title:
        // body" yields "body".
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("prayers_en.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor rows = db.rawQuery("SELECT message FROM prayers_en WHERE tag = 'Evening' AND category = 'Forgiveness Prayers'", null)) {
            while (rows.moveToNext()) forgiveness.add(rows.getString(0).split(":", 2)[1].trim());
        }
        MainActivity activity = start(null);
        assertTrue(click(openPrayers(activity).requireView(), "Evening"));
        // The button reads "Forgiveness", while the category it opens is "Forgiveness Prayers".
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Forgiveness"));
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Prayer2F prayer = (Prayer2F) screen(activity);
        assertEquals(List.of("Evening", "Forgiveness Prayers"), List.of(prayer.tag, prayer.category));
        Set<String> seen = new HashSet<>();
        // Forty draws must show every prayer of the category and nothing else, since the set
        // comparison requires both.
        for (int i = 0; i < 40; i++) {
            seen.add(prayer.binding.prayerText.getText().toString());
            prayer.binding.anotherButton.performClick();
        }
        assertEquals(forgiveness, seen);

        String shownText = prayer.binding.prayerText.getText().toString();
        prayer.binding.shareButton.performClick();
        // The share chooser is taken from the application's started-activity queue.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(shownText, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(TAGS, shown(((ChoosePrayerF) screen(activity)).requireView(), new ArrayList<>()));

        // Without a tag and a category the prayer screen leaves at once.
        host(activity).getNavController().navigate(R.id.prayer2F);
        idle();
        assertEquals(R.id.choosePrayerF, host(activity).getNavController().getCurrentDestination().getId());
    }

    @Test
    public void withNoPrayerDatabaseOrNoMatchingPrayerThePrayerScreenShowsItsFallback() throws Exception {
        MainActivity activity = start(null);
        Bundle args = new Bundle();
        args.putString("tag", "Evening");
        args.putString("category", "No such category");
        // No database exists yet, so the prayer screen shows the fallback text.
        host(activity).getNavController().navigate(R.id.prayer2F, args);
        idle();
        assertEquals(app.getString(R.string.prayer_fallback), ((Prayer2F) screen(activity)).binding.prayerText.getText().toString());

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Even with the database built, the made-up category matches no row, so the fallback is
        // shown again.
        SampleDatabases.build(app, app.getDatabasePath("prayers_en.db"), "stubs/backend/data/prayers_en.sql");
        host(activity).getNavController().navigate(R.id.prayer2F, args);
        idle();
        Prayer2F prayer = (Prayer2F) screen(activity);
        assertEquals(app.getString(R.string.prayer_fallback), prayer.binding.prayerText.getText().toString());
    }

    @Test
    public void unreadableDownloadSettingsShowAFailedDownload() throws Exception {
        MainActivity activity = start(null);
        // Clearing the package's meta-data makes the download fail. Only the start of the status
        // text is checked, because the reason after the blank line is not asserted.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        ChoosePrayerF prayers = openPrayers(activity);
        waitFor(() -> prayers.binding.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, prayers.binding.loadingLayout.getVisibility());
        assertTrue(prayers.binding.statusText.getText().toString().startsWith(app.getString(R.string.download_failed) + "\n\n"));
    }
}
