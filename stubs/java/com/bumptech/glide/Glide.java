// Stand-in for Glide's entry point: one instance that hands out request managers.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    private static Glide glide;

    /** The request manager retriever (requestManagerRetriever). */
    public final q4.r_2 t = new q4.r_2();

    /** The one instance (get). */
    public static synchronized Glide b(Context context) {
        if (glide == null) glide = new Glide();
        return glide;
    }

    public static q4.r_2 getRetriever(Context context) {
        return b(context).t;
    }

    public static RequestManager with(Context context) {
        return getRetriever(context).c(context);
    }
}
