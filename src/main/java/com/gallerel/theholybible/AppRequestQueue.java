package com.gallerel.theholybible;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one HTTP request queue of the process.
 */
public final class AppRequestQueue {
    public static RequestQueue requestQueue;

    /**
     * The request queue is made once, on the application context.
     */
    public static synchronized RequestQueue get(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
