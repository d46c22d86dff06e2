package app.bible.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import app.tagged.SecondaryDatabase;
import app.tagged.TaggedHolder;

import callbacks.CompletionListener;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.activities.MainActivity;
import com.gallerel.theholybible.data.VerseOfDay;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewException;

import errors.ReviewErrors;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import logging.PlayLogger;

import service.ServiceConnector;

import tasks.BackgroundRunnable;
import tasks.CheckTask;

/**
 * Base of the app's fragments. The open database, verse of the day, interstitial and review
 * manager are static, so the first attach sets them up and every fragment shares them.
 */
public class BibleBaseFragment extends Fragment {
    public ActivityResultLauncher activityLauncher;
    public static boolean initialized = false;
    public static Locale locale = null;
    public static InterstitialAd interstitialAd = null;
    public static com.google.android.play.core.review.b_2 reviewManager = null;
    public static TaggedHolder database = null;
    public static SecondaryDatabase secondaryDatabase = null;
    public static VerseOfDay verseOfDay = null;

    /**
     * Opens <name>.db from the app database directory and reports whether it has any chapter row.
     * Returns false for an empty name, a missing file or any exception, and never creates the
     * file.
     */
    public static boolean openBibleDatabase(Context context, String str, boolean reopen) {
        try {
            if (str.isEmpty()) {
                return false;
            }
            String strCopy = str.concat(".db");
            if (!new File(context.getDatabasePath(strCopy).getAbsolutePath()).exists()) {
                return false;
            }
            // Creation is checked again under the lock, so concurrent callers build at most one
            // instance. An existing instance is kept even when reopen is true.
            if (TaggedHolder.instance == null || reopen) {
                synchronized (TaggedHolder.class) {
                    if (TaggedHolder.instance == null) {
                        TaggedHolder.instance = new TaggedHolder(context, strCopy);
                    }
                }
            }
            if ((database = TaggedHolder.instance) == null) {
                return false;
            }
            // This background work runs in parallel with the check query below.
            new Thread(new BackgroundRunnable(database, 5)).start();
            TaggedHolder holder = database;
            try {
                // A distinct query limited to 1 row is enough to tell whether the chapters table
                // is empty.
                Cursor cursorQuery = ((SQLiteDatabase) holder.db).query(true, "chapters", null, null, null, null, null, null, "1");
                if (cursorQuery != null) {
                    boolean hasChapters = cursorQuery.moveToFirst();
                    cursorQuery.close();
                    return hasChapters;
                }
            } catch (Exception e) {
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Adaptive banner sized to the screen width in dp minus margin. For example, 1080 px at
     * density 2.75 gives 392 dp, and a margin of 16 leaves 376. Nothing happens while detached.
     */
    public final void loadBannerAd(FrameLayout frameLayout, String adUnitId, int margin, boolean inline) {
        String str2 = MainActivity.currentFilename;
        if (isAdded()) {
            Display defaultDisplay = requireActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            float widthPixels = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            int adWidth = (int) (widthPixels / density);
            if (margin != 0) {
                adWidth -= margin;
            }
            AdView adView = new AdView(requireContext());
            adView.setAdListener(new com.google.ads.mediation.e_2(frameLayout, adView));
            adView.setAdUnitId(adUnitId);
            Context context = requireContext();
            // inline selects an inline adaptive size, otherwise an anchored one. Both use the
            // current orientation.
            adView.setAdSize(inline ? AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, adWidth) : AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth));
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * No request is made while an ad is already held.
     */
    public final void loadInterstitialAd(Context context) {
        if (isAdded()) {
            if (interstitialAd == null) {
                String str = MainActivity.currentFilename;
                InterstitialAd.load(context.getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialLoadCallback(this, context));
            }
        }
    }

    /**
     * Hook for subclasses, empty here.
     */
    public void onBaseReady() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The database is opened once per process, using MainActivity's current file name.
        if (database == null) {
            openBibleDatabase(context, MainActivity.currentFilename, false);
        }
        // registerForActivityResult must run before the fragment reaches STARTED, so it is called
        // here rather than on click.
        this.activityLauncher = registerForActivityResult(new androidx.activity.result.b_2(3), new ResultCallback(this, 0));
        if (verseOfDay == null) {
            SharedPreferences sharedPreferences = requireContext().getSharedPreferences(getString(R.string.app_pref_name), 0);
            String string = sharedPreferences.getString("vod_day", null);
            // The stored verse is reused only if it was saved today. The key is month, day and
            // four-digit year with no separators, and saveVerseOfDay must write the same form.
            if (string != null && string.equals(new SimpleDateFormat("MMddyyyy", Locale.ENGLISH).format(new Date()))) {
                VerseOfDay verseOfDay2 = new VerseOfDay();
                verseOfDay = verseOfDay2;
                verseOfDay2.day = string;
                verseOfDay2.verseNumber = sharedPreferences.getString("vod_vno", null);
                verseOfDay.verse = sharedPreferences.getString("vod_v", null);
                verseOfDay.thought = sharedPreferences.getString("vod_thought", null);
                verseOfDay.prayer = sharedPreferences.getString("vod_prayer", null);
                verseOfDay.image = sharedPreferences.getString("vod_img", null);
            }
            // If today's verse is not stored, a new one is fetched in the background.
            if (verseOfDay == null) {
                new CheckTask(new ResultCallback(this, 1)).start();
            }
        }
        if (locale == null) {
            // Taken once from the first configured locale. Later locale changes are not picked up
            // while the static is set.
            locale = context.getResources().getConfiguration().getLocales().get(0);
        }
        if (interstitialAd == null) {
            loadInterstitialAd(context);
        }
        if (reviewManager == null) {
            Context applicationContext = context.getApplicationContext();
            Context innerApplicationContext = applicationContext.getApplicationContext();
            // Falls back to the application context itself if its getApplicationContext returns
            // null.
            Context reviewContext = innerApplicationContext != null ? innerApplicationContext : applicationContext;
            reviewManager = new com.google.android.play.core.review.b_2(new com.google.android.play.core.review.e_2(reviewContext));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    /**
     * Opens the system share chooser for plain text through activityLauncher, so returning from it
     * triggers the ad callback. Any exception is swallowed.
     */
    public final void shareText(String str) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", str);
            intent.setType("text/plain");
            this.activityLauncher.launch(Intent.createChooser(intent, ""));
        } catch (Exception e) {
        }
    }

    /**
     * Shows the held interstitial if there is one. Otherwise it starts a load and shows nothing
     * now.
     */
    public final void showInterstitialAd() {
        if (isAdded()) {
            InterstitialAd interstitialAd2 = interstitialAd;
            if (interstitialAd2 != null) {
                interstitialAd2.show(requireActivity());
            } else {
                loadInterstitialAd(requireContext());
            }
        }
    }

    /**
     * Asks Play for review info and sends the result to type 3. Nothing happens while the fragment
     * is detached.
     */
    public final void requestInAppReview() {
        if (isAdded()) {
            Object[] logArgs = new Object[1];
            com.google.android.play.core.review.e_2 reviewService = reviewManager.a;
            PlayLogger logger = com.google.android.play.core.review.e_2.c;
            logArgs[0] = reviewService.b;
            logger.info("requestInAppReview (%s)", logArgs);
            Task taskForException;
            // Without a service connector the task fails at once with a ReviewException of code
            // -1, and no connection is tried.
            if (reviewService.a == null) {
                Object[] emptyArgs = new Object[0];
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", emptyArgs));
                }
                Locale locale2 = Locale.getDefault();
                Integer errorCode = -1;
                HashMap map = ReviewErrors.messages;
                Integer errorKey = -1;
                taskForException = Tasks.forException(new ReviewException(new Status(-1, String.format(locale2, "Review Error(%d): %s", errorCode, !map.containsKey(errorKey) ? "" : com.google.android.gms.internal.ads.a_2.e((String) map.get(errorKey), " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#", (String) ReviewErrors.anchors.get(errorKey), ")")))));
            } else {
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                ServiceConnector connector = reviewService.a;
                com.google.android.play.core.review.c_2 requestRunnable = new com.google.android.play.core.review.c_2(reviewService, taskCompletionSource, taskCompletionSource, 0);
                synchronized (connector.lock) {
                    connector.pendingTasks.add(taskCompletionSource);
                    taskCompletionSource.getTask().addOnCompleteListener(new CompletionListener(15, connector, taskCompletionSource, false));
                }
                synchronized (connector.lock) {
                    // getAndIncrement counts this request. A previous count above zero means the
                    // connection is already in use, and that is only logged.
                    if (connector.connectionCount.getAndIncrement() > 0) {
                        PlayLogger connectorLogger = connector.logger;
                        Object[] noArgs = new Object[0];
                        if (Log.isLoggable("PlayCore", 3)) {
                            Log.d("PlayCore", PlayLogger.format(connectorLogger.tag, "Already connected to the service.", noArgs));
                        }
                    }
                }
                // The request itself runs on the connector's handler, not on the calling thread.
                connector.getHandler().post(new com.google.android.play.core.review.c_2(connector, taskCompletionSource, requestRunnable, 1));
                taskForException = taskCompletionSource.getTask();
            }
            taskForException.addOnCompleteListener(new ResultCallback(this, 3));
        }
    }

    /**
     * Stores every verse-of-day field for reuse by onAttach. An IllegalStateException from a
     * detached fragment is ignored, and then nothing is cached.
     */
    public final void saveVerseOfDay(VerseOfDay verseOfDay2) {
        try {
            SharedPreferences.Editor editor = requireContext().getSharedPreferences(getString(R.string.app_pref_name), 0).edit();
            editor.putString("vod_day", verseOfDay2.day);
            editor.putString("vod_vno", verseOfDay2.verseNumber);
            editor.putString("vod_v", verseOfDay2.verse);
            editor.putString("vod_thought", verseOfDay2.thought);
            editor.putString("vod_prayer", verseOfDay2.prayer);
            editor.putString("vod_img", verseOfDay2.image);
            editor.apply();
        } catch (IllegalStateException e) {
        }
    }
}
