// Stand-in for Glide's entry point: one instance that hands out request managers.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide {

    private static Glide glide;

    /** The request manager retriever. */
    private final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    /** The one instance. */
    public static synchronized Glide get(Context context) {
        // The context is ignored here, whereas Glide builds its single instance from the
        // application context on the first call.
        if (glide == null) glide = new Glide();
        return glide;
    }

    public RequestManagerRetriever getRequestManagerRetriever() {
        return requestManagerRetriever;
    }

    public static RequestManagerRetriever getRetriever(Context context) {
        return get(context).getRequestManagerRetriever();
    }

    public static RequestManager with(Context context) {
        return getRetriever(context).get(context);
    }
}
