// Stand-in for Volley's Volley: newRequestQueue.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public class Volley {

    /** A new, running request queue. */
    public static RequestQueue newRequestQueue(Context context) {
        // The context is ignored, whereas Volley uses it to place its disk cache.
        return new RequestQueue();
    }
}
