// Stand-in for Crashlytics' analytics event receiver under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package crash;

import android.os.Bundle;

public interface AnalyticsListener {
    void onEvent(Bundle params);
}
