/*
 * Base fragment that sets up state the screens share through static fields: the open Bible
 * database, today's verse of the day, the locale, a preloaded interstitial ad and the in-app
 * review manager. onAttach fills each field only while it is still null, so the first fragment
 * attached does the work and later ones reuse the result. The ad, share and review helpers do
 * nothing, or swallow the failure, once the fragment is detached. Subclasses override onBaseReady
 * to react when a verse of the day arrives from the network.
 */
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
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.tagged.SecondaryDatabase;
import app.tagged.TaggedHolder;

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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import tasks.BackgroundRunnable;
import tasks.CheckTask;

public class BibleBaseFragment extends Fragment {
    public ActivityResultLauncher activityLauncher;
    public static boolean initialized = true;
    public static Locale locale = null;
    public static InterstitialAd interstitialAd = null;
    public static com.google.android.play.core.review.ReviewManager reviewManager = null;
    public static TaggedHolder database = null;
    public static SecondaryDatabase secondaryDatabase = null;
    public static VerseOfDay verseOfDay = null;

    /**
     * Opens the file named name plus .db from the app's database directory and reports whether it
     * holds at least one chapter row. It returns false for an empty name, a missing file, a null
     * holder or any exception, so false means there is no usable Bible.
     */
    public static boolean openBibleDatabase(Context context, String name, boolean reopen) {
        try {
            if (name.isEmpty()) {
                return false;
            }
            String fileName = name.concat(".db");
            if (!new File(context.getDatabasePath(fileName).getAbsolutePath()).exists()) {
                return false;
            }
            if (TaggedHolder.instance == null || reopen) {
                // Double-checked locking on the class ensures that two threads attaching at the
                // same time create only one TaggedHolder.
                synchronized (TaggedHolder.class) {
                    if (TaggedHolder.instance == null) {
                        TaggedHolder.instance = new TaggedHolder(context, fileName);
                    }
                }
            }
            if ((database = TaggedHolder.instance) == null) {
                return false;
            }
            // Starts a type 5 background job on the holder in a new thread; the chapter check
            // below does not wait for it.
            new Thread(new BackgroundRunnable(database, 5)).start();
            TaggedHolder holder = database;
            try {
                // This distinct query is limited to one row, which is enough to tell an empty
                // database from a filled one.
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
     * Builds an adaptive banner as wide as the screen in density-independent pixels, minus margin.
     * For example, a 1080-pixel screen at density 2.75 gives 392, or 376 with a margin of 16.
     * inline picks the inline size, otherwise the anchored one, and BannerLoadListener receives
     * the result along with the frame and the view.
     */
    public final void loadBannerAd(FrameLayout frameLayout, String adUnitId, int margin, boolean inline) {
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
            adView.setAdListener(new BannerLoadListener(frameLayout, adView));
            adView.setAdUnitId(adUnitId);
            Context context = requireContext();
            adView.setAdSize(inline ? AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, adWidth) : AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth));
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Starts a load only while no ad is held, and gives the load the application context rather
     * than the fragment's. InterstitialLoadCallback stores the loaded ad in the static field.
     */
    public final void loadInterstitialAd(Context context) {
        if (isAdded()) {
            if (interstitialAd == null) {
                InterstitialAd.load(context.getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialLoadCallback(this, context));
            }
        }
    }

    public void onBaseReady() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (database == null) {
            // Opens the file named by MainActivity.currentFilename; the boolean result is ignored
            // here.
            openBibleDatabase(context, MainActivity.currentFilename, false);
        }
        // The launcher must be registered during attach, before the fragment is created. shareText
        // launches through it, and ResultCallback type 0 shows an interstitial when the chooser
        // returns.
        this.activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 0));
        if (verseOfDay == null) {
            SharedPreferences sharedPreferences = requireContext().getSharedPreferences(getString(R.string.app_pref_name), 0);
            String string = sharedPreferences.getString("vod_day", null);
            // A saved verse is reused only if its day key matches today formatted as MMddyyyy with
            // English digits, so a verse saved on an earlier day is ignored.
            if (string != null && string.equals(new SimpleDateFormat("MMddyyyy", Locale.ENGLISH).format(new Date()))) {
                VerseOfDay saved = new VerseOfDay();
                verseOfDay = saved;
                saved.day = string;
                saved.verseNumber = sharedPreferences.getString("vod_vno", null);
                verseOfDay.verse = sharedPreferences.getString("vod_v", null);
                verseOfDay.thought = sharedPreferences.getString("vod_thought", null);
                verseOfDay.prayer = sharedPreferences.getString("vod_prayer", null);
                verseOfDay.imageUrl = sharedPreferences.getString("vod_img", null);
            }
            // When nothing valid is in storage, CheckTask reports back to ResultCallback type 1,
            // which requests the verse from the URL in the manifest metadata.
            if (verseOfDay == null) {
                new CheckTask(new ResultCallback(this, 1)).start();
            }
        }
        if (locale == null) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        }
        if (interstitialAd == null) {
            loadInterstitialAd(context);
        }
        if (reviewManager == null) {
            Context applicationContext = context.getApplicationContext();
            Context innerApplicationContext = applicationContext.getApplicationContext();
            Context reviewContext = innerApplicationContext != null ? innerApplicationContext : applicationContext;
            reviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(reviewContext);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    /**
     * Sends text through the system share chooser. Any exception is swallowed, so a failed launch
     * simply does nothing.
     */
    public final void shareText(String text) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", text);
            intent.setType("text/plain");
            this.activityLauncher.launch(Intent.createChooser(intent, ""));
        } catch (Exception e) {
        }
    }

    /**
     * Shows the held interstitial if there is one; otherwise it starts a load so that a later call
     * can show it. After the ad is shown, AdDismissCallback clears the field and loads the next
     * one.
     */
    public final void showInterstitialAd() {
        if (isAdded()) {
            InterstitialAd ad = interstitialAd;
            if (ad != null) {
                ad.show(requireActivity());
            } else {
                loadInterstitialAd(requireContext());
            }
        }
    }

    /**
     * Asks for a review flow, and ResultCallback type 3 launches it if the request succeeds.
     * reviewManager must already have been set by onAttach.
     */
    public final void requestInAppReview() {
        if (isAdded()) {
            Task taskForException = reviewManager.requestReviewFlow();
            taskForException.addOnCompleteListener(new ResultCallback(this, 3));
        }
    }

    /**
     * Writes the verse under the same vod_ keys that onAttach reads back. The
     * IllegalStateException that requireContext throws when the fragment is detached is ignored,
     * and nothing is saved in that case.
     */
    public final void saveVerseOfDay(VerseOfDay vod) {
        try {
            SharedPreferences.Editor editor = requireContext().getSharedPreferences(getString(R.string.app_pref_name), 0).edit();
            editor.putString("vod_day", vod.day);
            editor.putString("vod_vno", vod.verseNumber);
            editor.putString("vod_v", vod.verse);
            editor.putString("vod_thought", vod.thought);
            editor.putString("vod_prayer", vod.prayer);
            editor.putString("vod_img", vod.imageUrl);
            editor.apply();
        } catch (IllegalStateException e) {
        }
    }
}
