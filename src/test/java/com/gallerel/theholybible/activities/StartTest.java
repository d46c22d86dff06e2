/*
 * Starts the app as a launcher would, with MainActivity on a process that TestApp.freshProcess has
 * reset, and checks the home screen and the work the start sets off. This covers the verse of the
 * day cached in preferences under vod_day, vod_vno and vod_v, the user and subscription
 * registrations the backend records, the opening of notifications, ads consent and SDK start, the
 * update check, and the app-open ad driven by the process lifecycle. Effects that happen off the
 * main thread are awaited with waitFor, or with short sleeps, before asserting.
 */
package com.gallerel.theholybible.activities;

import static com.gallerel.theholybible.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.bible.ui.BibleBaseFragment;
import backend.BackendServer;
import listeners.AppUpdateListener;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.TestApp;
import com.gallerel.theholybible.frags.LandingF;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.onesignal.OneSignal;
import com.onesignal.notifications.internal.Notification;
import com.onesignal.notifications.internal.NotificationsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

/** The app's start, as a user starts it: MyApplication, then MainActivity showing the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Today's date in the MMddyyyy form held under vod_day. Comparing with it tells whether the
     * cached verse is today's.
     */
    static final String TODAY = new SimpleDateFormat("MMddyyyy", Locale.ENGLISH).format(new Date());

    Application app;
    SharedPreferences prefs;

    @Before
    public void freshProcess() throws Exception {
        TestApp.freshProcess();
        app = TestApp.app;
        prefs = TestApp.prefs;
    }

    static LandingF home(MainActivity activity) {
        // After start, the navigation host's primary fragment is the home screen, hence the cast
        // to LandingF.
        return (LandingF) screen(activity);
    }

    static List<String> registrations(String route) throws Exception {
        List<String> lines = new ArrayList<>();
        for (String line : BackendServer.registrations()) {
            // Keeps lines that begin with the route name and a space, for example "users
            // external_id=..." for route users. The space stops a route from matching a longer
            // name that starts with it.
            if (line.startsWith(route + " ")) lines.add(line);
        }
        return lines;
    }

    @Test
    public void freshStartShowsHomeWithItsLinksAndTheDaysVerse() throws Exception {
        MainActivity activity = start(null);
        LandingF home = home(activity);
        // The daily card becomes visible only once the verse is ready, so the screen is read after
        // that.
        waitFor(() -> home.binding.dailyCard.card.getVisibility() == View.VISIBLE);

        List<String> screen = shown(home.requireView(), new ArrayList<>());
        System.out.println("Home screen:\n  " + String.join("\n  ", screen));
        assertEquals(TODAY, prefs.getString("vod_day", null));
        String reference = prefs.getString("vod_vno", "");
        // Besides the bracketed buttons and the plain link labels, the reference saved under
        // vod_vno must appear on screen.
        assertTrue(screen.toString(), screen.containsAll(List.of("[Start reading]", "[Highlights]", "Prayers", "Bookmarks", "Notes", "[Read today's word]", reference)));
        // With no translation chosen, the continue button stays hidden.
        assertEquals(View.GONE, home.binding.continueButton.getVisibility());
        assertTrue(home.binding.dailyCard.date.getText().length() > 0);

        // Back on the home screen leaves the app.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back from the home screen finishes the activity rather than navigating anywhere.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void todaysCachedVerseIsReusedAndYesterdaysIsFetchedAgain() throws Exception {
        // A verse cached for TODAY is shown on the card without a fetch. After half a second of
        // background work, the shared verseOfDay holds the cached text.
        prefs.edit().putString("vod_day", TODAY).putString("vod_vno", "Cached 1:1").putString("vod_v", "cached").apply();
        LandingF home = home(start(null));
        assertEquals("Cached 1:1", home.binding.dailyCard.titleView.getText().toString());
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cached", BibleBaseFragment.verseOfDay.verse);

        // Clearing verseOfDay and dating the cache to an old day forces a fetch. vod_day then
        // becomes TODAY, and the card shows the newly saved vod_vno instead of the cached
        // reference.
        BibleBaseFragment.verseOfDay = null;
        prefs.edit().putString("vod_day", "01012000").apply();
        LandingF next = home(start(null));
        waitFor(() -> TODAY.equals(prefs.getString("vod_day", null)));
        assertNotEquals("Cached 1:1", next.binding.dailyCard.titleView.getText().toString());
        assertEquals(prefs.getString("vod_vno", null), next.binding.dailyCard.titleView.getText().toString());
    }

    @Test
    public void firstStartRegistersOneExternalIdAndASecondDoesNot() throws Exception {
        // Earlier registrations are counted first, so only the ones added by this start are
        // checked.
        int users = registrations("users").size();
        start(null);
        waitFor(() -> !prefs.getString("external_id", "").isEmpty());
        String externalId = prefs.getString("external_id", "");
        // The generated id has 22 characters and is the same id OneSignal holds as the user's
        // external id.
        assertEquals(22, externalId.length());
        assertEquals(externalId, OneSignal.getUser().getExternalId());
        // Exactly one users line is added, carrying that id.
        assertEquals(List.of("users external_id=" + externalId), registrations("users").subList(users, users + 1));

        // A second start keeps the stored id, and half a second later no further users
        // registration has appeared.
        start(null);
        Thread.sleep(500);
        assertEquals(users + 1, registrations("users").size());
        assertEquals(externalId, prefs.getString("external_id", ""));

        // Allowing notifications later sends the push subscription id with the external id, once.
        OneSignal.getUser().getPushSubscription().optIn();
        // Opting in saves the push subscription id under sub_id. A subscriptions line then pairs
        // it with the external id.
        waitFor(() -> !prefs.getString("sub_id", "").isEmpty());
        assertEquals(OneSignal.getUser().getPushSubscription().getId(), prefs.getString("sub_id", ""));
        assertTrue(registrations("subscriptions").contains("subscriptions external_id=" + externalId + " sub_id=" + OneSignal.getUser().getPushSubscription().getId()));
    }

    @Test
    public void notificationWithALaunchUrlOpensItsScreenAndOneWithoutOpensNothing() throws Exception {
        ShadowApplication shadowApp = shadowOf(app);
        ((NotificationsManager) OneSignal.getNotifications()).opened(new Notification("Plain", "No link", null, null));
        // Opening a notification that has no launch URL starts no activity.
        assertNull(shadowApp.getNextStartedActivity());

        JSONObject data = new JSONObject().put("button_text", "Join").put("link", "https://localhost/chat");
        ((NotificationsManager) OneSignal.getNotifications()).opened(new Notification("Holy chat", "Share your verse", "https://localhost/open", data));
        // With a launch URL, opening starts an activity. Its intent is then used to start
        // MainActivity, as the system would deliver it.
        MainActivity activity = start(shadowApp.getNextStartedActivity());

        // That intent leads straight to the holy chat share screen. The screen shows the title,
        // the body and the data's button_text as a button, and the button opens the data's link.
        assertEquals(R.id.holyChatShareFragment, host(activity).getNavController().getCurrentDestination().getId());
        View screen = host(activity).getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertEquals(List.of("Holy chat", "Share your verse", "[Join]"), shown(screen, new ArrayList<>()));
        screen.findViewById(R.id.chat_button).performClick();
        assertEquals("https://localhost/chat", shadowApp.getNextStartedActivity().getDataString());
    }

    @Test
    public void continueShowsOnlyWhenATranslationIsOpen() throws Exception {
        assertEquals(View.GONE, home(start(null)).binding.continueButton.getVisibility());

        sampleTranslationChosen();
        assertEquals(View.VISIBLE, home(start(null)).binding.continueButton.getVisibility());
    }

    /** The start asks for consent, starts the ads SDK once ads may be requested, and checks for an update. */
    @Test
    public void startAsksForConsentStartsTheAdsSdkAndChecksForAnUpdate() throws Exception {
        // Reset first, so the wait below passes only once this start initialises the ads SDK.
        MobileAds.initialized = false;
        MainActivity activity = start(null);
        // On this test setup, consent already allows ads to be requested right after start.
        assertTrue(activity.consentInformation.canRequestAds());
        waitFor(() -> MobileAds.initialized);

        // The store finds no update here; one it reports starts the update flow.
        AppUpdateManager manager = AppUpdateManagerFactory.create(activity);
        new AppUpdateListener(10, activity, manager).onSuccess(manager.getAppUpdateInfo().getResult());
        // flowStarted stays null, so no update flow began for the store's own info.
        assertNull(manager.flowStarted);
        AppUpdateInfo available = new AppUpdateInfo(2);
        new AppUpdateListener(10, activity, manager).onSuccess(available);
        // assertSame checks that the very info object reported as available is the one passed to
        // the flow.
        assertSame(available, manager.flowStarted);
    }

    /** Each home link opens the screen its action names. */
    @Test
    public void eachHomeLinkOpensItsScreen() throws Exception {
        // Before a translation is chosen, Start reading leads to the translation list. Once kjv is
        // chosen, it opens the reader.
        assertEquals(R.id.translations, afterClick(home(start(null)).binding.startButton));
        sampleTranslationChosen();
        assertEquals(R.id.bibleF, afterClick(home(start(null)).binding.startButton));
        // Continue goes to the translations screen even with a translation chosen.
        assertEquals(R.id.translations, afterClick(home(start(null)).binding.continueButton));
        // The binding names do not match their targets: readLink opens bookmarks and bibleButton
        // opens highlights.
        assertEquals(R.id.bookmarksF, afterClick(home(start(null)).binding.readLink));
        assertEquals(R.id.coloredF, afterClick(home(start(null)).binding.bibleButton));
        assertEquals(R.id.notesF, afterClick(home(start(null)).binding.notesLink));
        assertEquals(R.id.choosePrayerF, afterClick(home(start(null)).binding.prayerLink));
        LandingF home = home(start(null));
        // The daily card's button is only reachable once the card shows, so the wait comes first.
        waitFor(() -> home.binding.dailyCard.card.getVisibility() == View.VISIBLE);
        assertEquals(R.id.dailyWordOfGodF, afterClick(home.binding.dailyCard.button));
    }

    static int afterClick(View link) {
        // Clicks, lets the main looper run the navigation, and then reads the destination from the
        // host of the activity that owns the view.
        link.performClick();
        idle();
        return host((MainActivity) link.getContext()).getNavController().getCurrentDestination().getId();
    }

    /** The app coming to the foreground and leaving it, as the host's process lifecycle tells it. */
    static void foregroundOnce() {
        // The process lifecycle is a LifecycleRegistry, so the test can push events itself. Each
        // ON_START and ON_STOP pair stands for one trip to the foreground and back.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Test
    public void appOpenAdLoadsOnStartAndShowsOnReturnWithinFourHours() {
        MyApplication application = (MyApplication) app;
        start(null);
        // After start and one trip to the foreground, an ad is held in adState.
        foregroundOnce();
        AppOpenAd first = application.adState.appOpenAd;
        assertNotNull(first);

        // A second return shows the loaded ad, which gains a full-screen callback, and a new ad
        // takes its place.
        foregroundOnce();
        assertNotNull(first.fullScreenContentCallback);
        AppOpenAd next = application.adState.appOpenAd;
        assertNotSame(first, next);

        // Four hours after loading, an ad is no longer shown but replaced.
        application.adState.loadTime -= 14400000L;
        foregroundOnce();
        // The stale ad gets no callback, so it was not shown, and a new ad is loaded in its place.
        assertNull(next.fullScreenContentCallback);
        assertNotSame(next, application.adState.appOpenAd);
    }
}
