/*
 * Sets up app-wide services when the process starts and shows app-open ads. onCreate registers
 * this object for activity callbacks and for process lifecycle events. It then starts ad SDK setup
 * on its own thread, initialises OneSignal with a notification click handler, and creates the ad
 * state. onActivityStarted records the foreground activity. Process-level onStart uses that
 * activity to show a loaded, still-fresh ad, or else to load a new one. WorkManager is also
 * configured here.
 */
package com.gallerel.theholybible.activities;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import com.onesignal.OneSignal;

import java.util.Date;

import app.ads.AppOpenAdManager;
import app.ads.AppOpenShowCallback;
import app.ads.NotificationClickHandler;
import callbacks.ShowCompleteCallback;
import startup.MobileAdsInitializer;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver, Configuration.Provider {
    public static final int FLAG_NONE;
    /**
     * Null until the first activity starts. onStart passes it to the ad show or load call.
     */
    public Activity currentActivity;
    /**
     * Created at the end of onCreate. onStart and onActivityStarted dereference it, so they rely
     * on onCreate having completed.
     */
    public AppOpenAdManager adState;

    static {
        FLAG_NONE = 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.registerActivityLifecycleCallbacks(this);
        // Process lifecycle onStart fires when the app as a whole returns to the foreground, not
        // on each activity start.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Ad SDK setup runs on a separate thread, so onCreate does not wait for it.
        new Thread(new MobileAdsInitializer(this, 2)).start();

        final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID);
        OneSignal.getNotifications().addClickListener(new NotificationClickHandler(this));

        final AppOpenAdManager manager = new AppOpenAdManager();
        manager.loadTime = 0L;
        manager.appOpenAd = null;
        manager.isLoadingAd = false;
        manager.isShowingAd = false;
        adState = manager;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        final AppOpenAdManager manager = adState;
        final Activity activity = currentActivity;
        final ShowCompleteCallback onShowComplete = new ShowCompleteCallback(18);
        // While an ad is showing, onStart neither shows nor loads another ad.
        if (!manager.isShowingAd) {
            // a loaded ad is only shown within 4 hours of loading
            if (manager.appOpenAd != null && new Date().getTime() - manager.loadTime < 14400000L) {
                manager.appOpenAd.setFullScreenContentCallback(new AppOpenShowCallback(manager, onShowComplete, activity));
                // The flag is set before show(). onStart therefore skips any further ad, and
                // onActivityStarted stops replacing currentActivity with the activity that
                // displays the ad.
                manager.isShowingAd = true;
                manager.appOpenAd.show(activity);
            } else {
                manager.loadAd(activity);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Keeps currentActivity pointing at the app's own activity while an ad is on screen.
        if (!adState.isShowingAd)
            currentActivity = activity;
    }

    /**
     * The remaining lifecycle callbacks do no work; they exist only to satisfy the interface.
     */
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}

    /**
     * WorkManager starts on first use with this configuration (downloads run through it); the
     * app's own process, named after its package, runs the work.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }
}
