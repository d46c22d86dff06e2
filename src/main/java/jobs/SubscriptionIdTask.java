package jobs;

import android.content.Context;

import com.gallerel.theholybible.R;

import org.json.JSONObject;

/**
 * Sends the push subscription id with the user's external id to the app's backend
 * (B_URL + "subscriptions") and, once the backend has it, stores it in preferences as "sub_id".
 */
public final class SubscriptionIdTask implements Runnable {
    public final Context context;
    public final String externalId;
    public final String subId;
    public final int kind;

    public SubscriptionIdTask(Context context, String externalId, String subId, int kind) {
        this.context = context;
        this.externalId = externalId;
        this.subId = subId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            JSONObject body = new JSONObject().put("external_id", externalId).put("sub_id", subId);
            if (ExternalIdTask.post(context, "subscriptions", body)) {
                context.getSharedPreferences(context.getString(R.string.app_shared_preferences), Context.MODE_PRIVATE)
                        .edit().putString("sub_id", subId).apply();
            }
        } catch (Exception e) {
        }
    }
}
