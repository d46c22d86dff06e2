// Stand-in for an ad SDK's view-tree walker under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package walker;

import android.view.View;

import org.json.JSONObject;

import viewstate.StateProvider;
import viewstate.ViewCallback;

public class TreeWalker implements ViewCallback {
    public void visit(View view, StateProvider provider, JSONObject parentState, boolean bottomUp) {
    }
}
