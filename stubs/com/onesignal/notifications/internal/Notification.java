// Stand-in for the OneSignal push SDK's received notification: title, body, launch URL and the
// sender's additional data.
package com.onesignal.notifications.internal;

import org.json.JSONObject;

public final class Notification {
    public final String title;
    public final String body;
    public final String launchURL;
    public final JSONObject additionalData;

    public Notification(String title, String body, String launchURL, JSONObject additionalData) {
        this.title = title;
        this.body = body;
        this.launchURL = launchURL;
        this.additionalData = additionalData;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getLaunchURL() {
        return launchURL;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
