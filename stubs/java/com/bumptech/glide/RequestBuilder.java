// Stand-in for Glide's RequestBuilder: downloads on a background thread, decodes (or saves to the cache) and delivers to a view or target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.request.target.CustomTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public class RequestBuilder extends RequestOptions {

    /** Told the outcome of a load next to its target (RequestListener). */
    public interface Listener {
        void onLoaded(Object resource, Exception error);
    }

    /** The load each view shows last, so an older load finishing late does not replace it. */
    private static final Map<ImageView, RequestBuilder> SHOWN = new WeakHashMap<>();

    public final Context context;
    public final Class<?> type;
    public String url;

    public RequestBuilder(Context context, Class<?> type) {
        this.context = context;
        this.type = type;
    }

    public RequestBuilder apply(RequestOptions options) {
        placeholder = options.placeholder;
        error = options.error;
        timeout = options.timeout;
        return this;
    }

    public RequestBuilder load(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public RequestBuilder error(int resourceId) {
        error = resourceId;
        return this;
    }

    /** The timeout is the one option there is. */
    public RequestBuilder set(Object option, Object value) {
        // Every option other than TIMEOUT is silently dropped here, while Glide keeps every option
        // set on the request.
        if (option == HttpGlideUrlLoader.TIMEOUT) timeout = (Integer) value;
        return this;
    }

    public void into(final ImageView view) {
        // Unlike Glide, which cancels the view's earlier request, an earlier load here keeps
        // running, and the SHOWN check in its callback drops its late result.
        SHOWN.put(view, this);
        if (placeholder != 0) view.setImageResource(placeholder);
        start(0, 0, new Listener() {
            @Override
            public void onLoaded(Object resource, Exception failure) {
                if (SHOWN.get(view) != RequestBuilder.this) return;
                if (resource != null) view.setImageBitmap((Bitmap) resource);
                else if (error != 0) view.setImageResource(error);
            }
        }, new Handler(Looper.getMainLooper())::post);
    }

    /** Loads into the target and tells the listener, calling both through the executor. */
    public void into(final CustomTarget target, final Listener listener, RequestOptions options, Executor executor) {
        if (options != null) apply(options);
        start(target.width, target.height, new Listener() {
            @Override
            public void onLoaded(Object resource, Exception failure) {
                if (resource != null) target.onResourceReady(resource, null);
                else target.onLoadFailed(error != 0 ? context.getDrawable(error) : null);
                if (listener != null) listener.onLoaded(resource, failure);
            }
        }, executor);
    }

    private void start(final int width, final int height, final Listener done, final Executor executor) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object resource = null;
                Exception failure = null;
                try {
                    if (url == null) throw new IOException("no URL to load");
                    // Every load downloads afresh and nothing is read back from a memory or disk
                    // cache, unlike Glide, which serves repeated loads from its caches.
                    URLConnection connection = new URL(url).openConnection();
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);
                    byte[] bytes;
                    try (InputStream in = connection.getInputStream()) {
                        bytes = in.readAllBytes();
                    }
                    if (type == File.class) {
                        File file = new File(context.getCacheDir(), "image_" + Integer.toHexString(url.hashCode()));
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            out.write(bytes);
                        }
                        resource = file;
                    } else {
                        // A Drawable request also yields a Bitmap here, where Glide would deliver
                        // a Drawable.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (bitmap == null) throw new IOException("not an image: " + url);
                        // Scales to exactly width by height, ignoring the aspect ratio, while
                        // Glide keeps the aspect ratio when it downsamples.
                        resource = width > 0 && height > 0 ? Bitmap.createScaledBitmap(bitmap, width, height, true) : bitmap;
                    }
                } catch (Exception e) {
                    failure = e;
                }
                final Object result = resource;
                final Exception error = failure;
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        done.onLoaded(result, error);
                    }
                });
            }
        }, "glide-load").start();
    }
}
