// Stand-in for Firebase's AnalyticsConnector under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String origin, String name, Bundle params);
}
