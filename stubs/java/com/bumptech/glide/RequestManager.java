// Stand-in for Glide's RequestManager: starts request builders for a context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestManager {

    /** Options of a download-only request: no placeholder, no error drawable, the default timeout. */
    public static final RequestOptions DOWNLOAD_ONLY_OPTIONS = new RequestOptions();

    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** A request whose result is of the given type: Bitmap, Drawable or File (the downloaded file). */
    public RequestBuilder as(Class<?> type) {
        return new RequestBuilder(context, type);
    }

    public RequestBuilder asBitmap() {
        return as(Bitmap.class);
    }

    public RequestBuilder load(String url) {
        return as(Drawable.class).load(url);
    }
}
