package com.bumptech.glide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * App helpers: finding a child view by id, and the one HTTP request queue of the process.
 */
public final class c_2 {
    public static RequestQueue requestQueue;

    /**
     * Returns the first child of view, searched child by child, whose subtree holds id, or null.
     */
    public static View h(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The request queue is made once, on the application context.
     */
    public static synchronized RequestQueue m(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
