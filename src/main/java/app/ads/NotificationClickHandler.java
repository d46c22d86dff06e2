/*
 * Turns a push notification click into a launch of MainActivity. The event and notification are
 * cast to the library's concrete classes. The launch URL is read first, and clicks without one are
 * ignored. Otherwise the title and body are copied into intent extras. When the additional data
 * has a non-empty button_text, that text and a link are copied too. The activity is then started
 * from the application context.
 */
package app.ads;

import android.content.Intent;

import com.gallerel.theholybible.activities.MainActivity;
import com.gallerel.theholybible.activities.MyApplication;
import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;
import com.onesignal.notifications.internal.Notification;
import com.onesignal.notifications.internal.NotificationClickEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationClickHandler implements INotificationClickListener {

    /* ========================== Fields ========================== */

    public final MyApplication application;

    /* ========================== Constructor ========================== */

    public NotificationClickHandler(MyApplication application) {
        this.application = application;
    }

    /* ========================== Interface ========================== */

    @Override
    public final void onClick(INotificationClickEvent event) {

        MyApplication app = application;

        NotificationClickEvent nf = (NotificationClickEvent) event;

        String launchURL =
                ((Notification) nf.getNotification()).getLaunchURL();

        // A null or empty URL ends the handler here, so no activity is started and no other
        // notification fields are read.
        if (launchURL == null || launchURL.isEmpty()) {
            return;
        }

        Intent intent =
                new Intent(app, MainActivity.class);

        intent.putExtra("launchURL", launchURL);
        intent.putExtra(
                "title",
                ((Notification) nf.getNotification()).getTitle()
        );
        intent.putExtra(
                "body",
                ((Notification) nf.getNotification()).getBody()
        );

        // JSONObject.getString throws JSONException for a missing key. A missing button_text adds
        // neither button extra, and a missing link leaves only button_text set. In both cases the
        // exception is ignored and the activity still starts.
        try {
            JSONObject data =
                    ((Notification) nf.getNotification()).getAdditionalData();

            if (data != null &&
                    !data.getString("button_text").isEmpty()) {

                intent.putExtra(
                        "button_text",
                        data.getString("button_text")
                );

                intent.putExtra(
                        "link",
                        data.getString("link")
                );
            }

        } catch (JSONException ignored) {
        }

        // Starting an activity from an application Context rather than an Activity requires
        // FLAG_ACTIVITY_NEW_TASK. setFlags also replaces any flags set earlier.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        app.startActivity(intent);
    }
}
