/*
 * JSON request used for the verse of the day. It sends the app's package name as the User-Agent
 * header and parses the response body into a JSONObject, using the charset given in the response
 * headers. Success and failure go to the ResultCallback listeners passed to the constructor.
 */
package app.bible.ui;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class VerseOfDayRequest extends JsonObjectRequest {
    public final String body;
    public final ResultCallback callback;
    public final BibleBaseFragment owner;
    public final Object lock = new Object();

    public VerseOfDayRequest(BibleBaseFragment bibleBaseFragment, String url, ResultCallback listener, ResultCallback errorListener) {
        super(url, listener, errorListener);
        this.owner = bibleBaseFragment;
        this.callback = listener;
        // No body is ever set, so getBody returns null.
        this.body = null;
    }

    @Override
    public final byte[] getBody() {
        try {
            String str = this.body;
            if (str == null) {
                return null;
            }
            return str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", this.body, "utf-8");
            return null;
        }
    }

    @Override
    public final HashMap getHeaders() {
        HashMap map = new HashMap();
        // requireActivity throws if the fragment has detached by the time Volley asks for the
        // headers.
        map.put("User-Agent", this.owner.requireActivity().getPackageName());
        return map;
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            JSONObject json = new JSONObject(new String((byte[]) response.data, HttpHeaderParser.parseCharset((Map) response.headers)));
            // Cache headers are parsed from the same response so Volley can cache the result. A
            // bad charset or invalid JSON becomes a ParseError, which goes to the error listener.
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
            return Response.success(json, cacheEntry);
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
