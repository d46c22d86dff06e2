// Stand-in for Firebase's AnalyticsConnector; only what TaggedHolder's dead kinds use (no app code creates them).
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
