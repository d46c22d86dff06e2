// Stand-in for an ad SDK's view-state processor under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package viewstate;

import android.view.View;

import org.json.JSONObject;

public interface StateProvider {
    JSONObject getState(View view);

    void visitChildren(View view, JSONObject state, ViewCallback callback, boolean sortByPriority, boolean bottomUp);
}
