package app.bible.ui;

import android.util.Log;

import com.android.volley.ParseError;

import headers.HeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import request.BaseRequest;
import request.CacheEntry;
import request.LogFormat;
import response.NetworkResult;

/**
 * Request for the version check URL. The body is always null, so getBody returns null and no body
 * is sent.
 */
public final class VersionCheckRequest extends BaseRequest {
    public final String body;
    public final ResultCallback callback;
    public final BibleBaseFragment owner;
    public final Object lock = new Object();

    public VersionCheckRequest(BibleBaseFragment bibleBaseFragment, String url, ResultCallback listener, ResultCallback errorListener) {
        super(url, errorListener);
        this.owner = bibleBaseFragment;
        this.callback = listener;
        this.body = null;
    }

    /**
     * The UTF-8 encoding path only runs if a body is set. An unsupported charset is logged and
     * yields no body instead of throwing.
     */
    @Override
    public final byte[] getBody() {
        try {
            String str = this.body;
            if (str == null) {
                return null;
            }
            return str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            Log.wtf("Volley", LogFormat.buildMessage("Unsupported Encoding while trying to get the bytes of %s using %s", this.body, "utf-8"));
            return null;
        }
    }

    @Override
    public final HashMap getHeaders() {
        HashMap map = new HashMap();
        // The app's package name is sent as the User-Agent header.
        map.put("User-Agent", this.owner.requireActivity().getPackageName());
        return map;
    }

    @Override
    public final NetworkResult parseNetworkResponse(NetworkResult response) {
        try {
            // Decodes the body with the charset from the response headers and parses it as a JSON
            // object. A bad charset or a non-object body becomes a ParseError instead of throwing.
            JSONObject jSONObject = new JSONObject(new String((byte[]) response.data, HeaderParser.parseCharset((Map) response.headers)));
            // Cache headers travel with the parsed JSON so the response can be cached by its
            // headers.
            CacheEntry cacheEntry = HeaderParser.parseCacheHeaders(response);
            return new NetworkResult(jSONObject, cacheEntry);
        } catch (UnsupportedEncodingException e) {
            return new NetworkResult(new ParseError(e));
        } catch (JSONException e) {
            return new NetworkResult(new ParseError(e));
        }
    }
}
