package com.gallerel.theholybible;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.bible.ui.BibleBaseFragment;
import app.tagged.SecondaryDatabase;
import app.tagged.TaggedHolder;
import backend.BackendServer;
import backend.SampleDatabases;

import com.gallerel.theholybible.AppRequestQueue;
import com.gallerel.theholybible.activities.MainActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the app's tests share: a fresh process, the app started as a user starts it, and its screens. */
public final class TestApp {
    public static Application app;
    public static SharedPreferences prefs;

    /** The backend stand-in runs; the shared screen state, the request queue and WorkManager are those of a new process. */
    public static void freshProcess() throws Exception {
        BackendServer.start();
        BibleBaseFragment.verseOfDay = null;
        BibleBaseFragment.database = null;
        BibleBaseFragment.interstitialAd = null;
        TaggedHolder.instance = null;
        if (SecondaryDatabase.instance != null && SecondaryDatabase.instance.db != null) SecondaryDatabase.instance.db.close();
        BibleBaseFragment.secondaryDatabase = SecondaryDatabase.instance = null;
        if (AppRequestQueue.requestQueue != null) AppRequestQueue.requestQueue.stop();
        AppRequestQueue.requestQueue = null;
        app = RuntimeEnvironment.getApplication();
        // WorkManager as the app starts it on first use, from its configuration, for this process's app; the
        // earlier test's WorkManager threads would otherwise start one for theirs.
        Configuration work = ((Configuration.Provider) app).getWorkManagerConfiguration();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, work, new WorkManagerTaskExecutor(work.getTaskExecutor())));
        prefs = app.getSharedPreferences(app.getString(R.string.app_shared_preferences), 0);
    }

    /** The sample translation kjv, downloaded and chosen earlier. */
    public static void sampleTranslationChosen() throws Exception {
        SampleDatabases.build(app, app.getDatabasePath("kjv.db"), "translation_schema.sql", "stubs/backend/data/kjv.sql");
        prefs.edit().putString("current_filename", "kjv").apply();
    }

    public static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static NavHostFragment host(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** The screen the navigation host shows. */
    public static Fragment screen(MainActivity activity) {
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper until the background work has made condition true. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The texts a user sees, one per line, in screen order; buttons in brackets. */
    public static List<String> shown(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return lines;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add((view instanceof android.widget.Button ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText().toString()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), lines);
            }
        }
        return lines;
    }
}
