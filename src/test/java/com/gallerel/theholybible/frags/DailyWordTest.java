/*
 * Drives the verse-of-the-day screens under Robolectric. Setup starts from freshProcess, builds
 * MainActivity, waits for the home card to become visible, clicks its button and keeps
 * BibleBaseFragment.verseOfDay in verse. Each test therefore begins on DailyWordOfGodF. The
 * helpers click a button, call idle() and cast whatever screen() returns, so reaching the wrong
 * screen fails with a ClassCastException. Shared text is read back from the chooser intent the
 * activity started. The once-a-day buttons are checked through prefs counters, and a day change is
 * produced by writing YESTERDAY into a preference and reopening the screen.
 */
package com.gallerel.theholybible.frags;

import static com.gallerel.theholybible.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.bible.ui.BibleBaseFragment;
import app.bible.ui.ResultCallback;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.activities.MainActivity;
import com.gallerel.theholybible.data.VerseOfDay;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The verse of the day's screens, opened from the home screen's card. */
@RunWith(RobolectricTestRunner.class)
public class DailyWordTest {
    /**
     * Now minus 86 400 000 ms (24 × 60 × 60 × 1000), formatted as full month name, two-digit day
     * and year in the default locale. It is written into last_devotion_read and last_prayer_amen
     * so that the stored day differs from today.
     */
    static final String YESTERDAY = new SimpleDateFormat("MMMM dd yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis() - 86400000L));

    /**
     * Kept so the last test can recreate the activity through the same controller.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;
    /**
     * Read once after the card's click. The tests compare the screens against this reference
     * because the last test sets the static field to null.
     */
    VerseOfDay verse;

    /** The app started, the home screen's card bound to the day's verse and its button clicked. */
    @Before
    public void openTheDailyWordFromHome() throws Exception {
        freshProcess();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        LandingF home = (LandingF) screen(activity);
        // The card is clicked only once it is visible. The last test waits the same way after each
        // recreation.
        waitFor(() -> home.binding.dailyCard.card.getVisibility() == View.VISIBLE);
        home.binding.dailyCard.button.performClick();
        idle();
        verse = BibleBaseFragment.verseOfDay;
    }

    DailyWordOfGodF daily() {
        return (DailyWordOfGodF) screen(activity);
    }

    /**
     * On the daily screen, the button bound as readButton leads to CommentaryF.
     */
    CommentaryF openCommentary() {
        daily().binding.readButton.performClick();
        idle();
        return (CommentaryF) screen(activity);
    }

    /**
     * On the daily screen, the button bound as shareButton leads to PrayerF.
     */
    PrayerF openPrayer() {
        daily().binding.shareButton.performClick();
        idle();
        return (PrayerF) screen(activity);
    }

    void back() {
        // Goes through the activity's back dispatcher, as a system back press does, so fragment
        // back callbacks and the nav back stack both take part.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** The text the share chooser was opened with, or null when none was opened. */
    String shared() {
        // Robolectric removes each intent from its queue as this returns it, so every call sees
        // only starts made since the last call, and null when there were none. The chooser wraps
        // the real share intent in EXTRA_INTENT, and the text is read from that wrapped intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return chooser == null ? null : ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void dailyWordShowsTheVerseSharesItOnceConfirmedAndLeadsToCommentaryAndPrayer() throws Exception {
        DailyWordOfGodF daily = daily();
        List<String> screen = shown(daily.requireView(), new ArrayList<>());
        // The order is verse number, verse text, then the three buttons in bracketed form, which
        // is how shown reports buttons in every expected list here.
        assertEquals(List.of(verse.verseNumber, verse.verse, "[Share]", "[Prayer]", "[Commentary]"), screen);
        waitFor(() -> daily.binding.imageView.getDrawable() != null);

        // Share asks first: cancel shares nothing, Share opens the chooser with the verse.
        daily.binding.commentaryButton.performClick();
        // Clicking the button bound as commentaryButton opens this confirmation, so
        // getLatestDialog returns it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(List.of("Theme of the day", "Share today's verse with your friends?", "[Cancel]", "[Share]"), shown(dialog.getWindow().getDecorView(), new ArrayList<>()));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancel must start no activity at all, so shared() gives null.
        assertNull(shared());
        daily.binding.commentaryButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The shared text is the verse number, a newline, then the verse.
        assertEquals(verse.verseNumber + "\n" + verse.verse, shared());

        // A verse the backend answers while the screen is open is bound too.
        new ResultCallback(daily, 2).onResponse(new JSONObject().put("day", "01012000").put("verseNumber", "Psalms 23:1").put("verse", "The LORD is my shepherd"));
        assertEquals(List.of("Psalms 23:1", "The LORD is my shepherd"), shown(daily.binding.contentScroll, new ArrayList<>()));

        assertTrue(openCommentary() instanceof CommentaryF);
        // Going back returns to DailyWordOfGodF, which openPrayer needs because it casts daily()
        // first.
        back();
        assertTrue(openPrayer() instanceof PrayerF);
    }

    @Test
    public void commentaryShowsTheThoughtAndSharesTheVerseWithOrWithoutIt() throws Exception {
        CommentaryF commentary = openCommentary();
        // The thought appears under its own heading, after the verse and before the two buttons.
        assertEquals(List.of(verse.verseNumber, verse.verse, "Thought of the day", verse.thought, "[Share]", "[Mark as read]"), shown(commentary.requireView(), new ArrayList<>()));

        commentary.binding.shareButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(List.of("[Share the verse]", "[Share with the thought]", "[Close]"), shown(dialog.getWindow().getDecorView(), new ArrayList<>()));
        dialog.findViewById(R.id.share_verse_button).performClick();
        idle();
        // Choosing an option must also dismiss the dialog.
        assertFalse(dialog.isShowing());
        assertEquals(verse.verseNumber + "\n" + verse.verse, shared());

        commentary.binding.shareButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_thought_button).performClick();
        idle();
        // The thought variant appends a blank line, the heading and the thought to the verse-only
        // text.
        assertEquals(verse.verseNumber + "\n" + verse.verse + "\n\nThought of the day\n" + verse.thought, shared());

        // Close shares nothing and shows the interstitial, which is then replaced by a new one.
        InterstitialAd ad = BibleBaseFragment.interstitialAd;
        commentary.binding.shareButton.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.close_share_button).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shared());
        // The static reference captured before Close must point to a different object afterwards.
        assertNotSame(ad, BibleBaseFragment.interstitialAd);
    }

    @Test
    public void devotionIsMarkedReadOnceADayAndCountedAgainTheNextDay() {
        CommentaryF commentary = openCommentary();
        commentary.binding.readButton.performClick();
        // A single click shows the toast, disables the button and stores a count of 1.
        assertEquals("Today's devotion is marked as read.", ShadowToast.getTextOfLatestToast());
        assertFalse(commentary.binding.readButton.isEnabled());
        assertEquals(1, prefs.getInt("devotion_reads", 0));

        // The same day, the button stays disabled.
        back();
        // A new CommentaryF on the same day starts disabled, so the state comes from the
        // preferences and not from the old view.
        assertFalse(openCommentary().binding.readButton.isEnabled());

        // Read yesterday: today it can be marked again, and the count goes on.
        prefs.edit().putString("last_devotion_read", YESTERDAY).apply();
        back();
        commentary = openCommentary();
        assertTrue(commentary.binding.readButton.isEnabled());
        commentary.binding.readButton.performClick();
        // The count continues from 1 to 2 instead of resetting on the new day.
        assertEquals(2, prefs.getInt("devotion_reads", 0));
    }

    @Test
    public void prayerShowsTheDaysPrayerTakesAmenOnceADayAndGoesBack() {
        PrayerF prayer = openPrayer();
        assertEquals(List.of("Prayer", verse.prayer, "[Amen]"), shown(prayer.requireView(), new ArrayList<>()));
        prayer.binding.amenButton.performClick();
        assertEquals("Amen! See you tomorrow.", ShadowToast.getTextOfLatestToast());
        assertFalse(prayer.binding.amenButton.isEnabled());
        assertEquals(1, prefs.getInt("prayer_amens", 0));

        back();
        // Back from the prayer screen lands on the daily screen, not on home.
        assertTrue(screen(activity) instanceof DailyWordOfGodF);
        assertFalse(openPrayer().binding.amenButton.isEnabled());

        // Same day-change check as the devotion test, using the prayer preference.
        prefs.edit().putString("last_prayer_amen", YESTERDAY).apply();
        back();
        prayer = openPrayer();
        prayer.binding.amenButton.performClick();
        assertEquals(2, prefs.getInt("prayer_amens", 0));
    }

    /** The process died on a verse-of-the-day screen and the app comes back a day later: home shows. */
    @Test
    public void withNoVerseEachScreenLeavesForHome() throws Exception {
        // Pass 0 recreates the activity on the daily screen, pass 1 on CommentaryF and pass 2 on
        // PrayerF. Each pass ends back on the daily screen through the home card.
        for (int screenShown = 0; screenShown < 3; screenShown++) {
            if (screenShown == 1) openCommentary();
            if (screenShown == 2) openPrayer();
            BibleBaseFragment.verseOfDay = null;
            // The in-memory verse is dropped and vod_day is overwritten before recreation, so the
            // new activity starts without a verse.
            prefs.edit().putString("vod_day", "01012000").apply();
            // recreate yields a new MainActivity instance. The field is reassigned because every
            // helper reads activity.
            activity = controller.recreate().get();
            idle();
            LandingF home = (LandingF) screen(activity);
            assertFalse(activity.isFinishing());
            // The nav controller's destination is checked as well as the fragment's class.
            assertEquals(R.id.nav_home, host(activity).getNavController().getCurrentDestination().getId());

            // The home screen's card shows the verse fetched again.
            waitFor(() -> home.binding.dailyCard.card.getVisibility() == View.VISIBLE);
            // Reopening from the card puts the next pass back on the daily screen.
            home.binding.dailyCard.button.performClick();
            idle();
        }
    }
}
