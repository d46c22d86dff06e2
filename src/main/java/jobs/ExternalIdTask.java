package jobs;

import android.content.Context;
import android.content.pm.PackageManager;

import com.gallerel.theholybible.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Registers the user's external id with the app's backend (B_URL + "users") and, once the backend
 * has it, stores it in preferences as "external_id", so it is sent only once.
 */
public final class ExternalIdTask implements Runnable {
    public final int kind;
    public final Context context;
    public final String externalId;

    public ExternalIdTask(int kind, Context context, String externalId) {
        this.kind = kind;
        this.context = context;
        this.externalId = externalId;
    }

    @Override
    public final void run() {
        try {
            JSONObject body = new JSONObject().put("external_id", externalId);
            if (post(context, "users", body)) {
                context.getSharedPreferences(context.getString(R.string.app_shared_preferences), Context.MODE_PRIVATE)
                        .edit().putString("external_id", externalId).apply();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Posts body as JSON to the backend route and reports whether it was accepted. The backend's
     * base URL is the manifest meta-data B_URL.
     */
    public static boolean post(Context context, String route, JSONObject body) throws Exception {
        String link = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("B_URL");
        if (link == null) {
            return false;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(link + route).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } finally {
            connection.disconnect();
        }
    }
}
