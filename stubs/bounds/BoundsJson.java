// Stand-in for an ad SDK's bounds helper under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package bounds;

import org.json.JSONException;
import org.json.JSONObject;

public final class BoundsJson {
    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject bounds = new JSONObject();
        try {
            bounds.put("x", x).put("y", y).put("width", width).put("height", height);
        } catch (JSONException ignored) {
        }
        return bounds;
    }
}
