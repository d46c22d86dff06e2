/*
 * One callback class serves several asynchronous results, and each caller creates it with the type
 * it expects. Type 0 is an activity result, type 1 the check started in onAttach, type 2 the
 * verse-of-the-day network request, type 3 a review-flow request and type 4 a finished review
 * flow. Every branch acts on owner, the fragment that created it.
 */
package app.bible.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallerel.theholybible.data.VerseOfDay;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import tasks.CheckListener;

import org.json.JSONObject;

public final class ResultCallback implements ActivityResultCallback<ActivityResult>, CheckListener, OnCompleteListener, Response.Listener<JSONObject>, Response.ErrorListener {
    public final int type;
    public final BibleBaseFragment owner;

    public ResultCallback(BibleBaseFragment bibleBaseFragment, int type) {
        this.type = type;
        this.owner = bibleBaseFragment;
    }

    @Override
    public final void onResult(boolean result) {
        BibleBaseFragment bibleBaseFragment = this.owner;
        try {
            String verseOfDayUrl = bibleBaseFragment.requireContext().getPackageManager().getApplicationInfo(bibleBaseFragment.requireActivity().getPackageName(), 128).metaData.getString("V_URL");
            if (verseOfDayUrl != null) {
                VerseOfDayRequest verseOfDayRequest = new VerseOfDayRequest(bibleBaseFragment, verseOfDayUrl, new ResultCallback(bibleBaseFragment, 2), new ResultCallback(bibleBaseFragment, 2));
                // The timeout is raised to 10 seconds, with Volley's default retry count and
                // backoff.
                verseOfDayRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                com.gallerel.theholybible.AppRequestQueue.get(bibleBaseFragment.requireContext()).add(verseOfDayRequest);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        ActivityResult activityResult = (ActivityResult) result;
        // Whatever the chooser returns, an interstitial is shown, or loaded if none is held.
        this.owner.showInterstitialAd();
    }

    /**
     * Type 2: the backend's verse of the day becomes the shared VerseOfDay, is saved for today and
     * the open screen is told.
     */
    @Override
    public final void onResponse(JSONObject response) {
        BibleBaseFragment bibleBaseFragment = this.owner;
        VerseOfDay verseOfDay = new VerseOfDay();
        // optString does not throw on a missing key, so a partial answer still produces a verse of
        // the day.
        verseOfDay.day = response.optString("day");
        verseOfDay.verseNumber = response.optString("verseNumber");
        verseOfDay.verse = response.optString("verse");
        verseOfDay.thought = response.optString("thought");
        verseOfDay.prayer = response.optString("prayer");
        verseOfDay.imageUrl = response.optString("image");
        // The shared field is set before saving and notifying, so that onBaseReady can read it.
        BibleBaseFragment.verseOfDay = verseOfDay;
        bibleBaseFragment.saveVerseOfDay(verseOfDay);
        bibleBaseFragment.onBaseReady();
    }

    /**
     * Type 2: without an answer there is no verse of the day; the next attach asks again.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.type) {
            // Type 3: a successful review request launches the flow with its ReviewInfo and
            // reports to type 4; a failure is dropped without notice.
            case 3:
                BibleBaseFragment bibleBaseFragment = this.owner;
                if (task.isSuccessful()) {
                    BibleBaseFragment.reviewManager.launchReviewFlow(bibleBaseFragment.requireActivity(), (ReviewInfo) task.getResult()).addOnCompleteListener(new ResultCallback(bibleBaseFragment, 4));
                    return;
                }
                return;
            default:
                BibleBaseFragment fragment = this.owner;
                if (task.isSuccessful()) {
                    fragment.requestInAppReview();
                    return;
                }
                return;
        }
    }
}
