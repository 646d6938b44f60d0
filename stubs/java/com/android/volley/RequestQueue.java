// Stand-in for Volley's RequestQueue: runs each request over HttpURLConnection on a background thread, answers on the main looper.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class RequestQueue {

    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

    /** Adds the request; it starts at once on its own thread. */
    public Request add(final Request request) {
        // Starts at once with no start() call, dispatcher pool or cache, unlike Volley's queue.
        new Thread(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        }, "volley-request").start();
        return request;
    }

    @SuppressWarnings("unchecked")
    void perform(final Request request) {
        Object result = null;
        VolleyError error = null;
        try {
            byte[] body = request.getBody();
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            // -1 (deprecated GET_OR_POST) posts when there is a body.
            connection.setRequestMethod(request.method < 0 ? (body != null ? "POST" : "GET") : METHODS[request.method]);
            // A fixed ten seconds with no retry, unlike Volley's default policy of 2.5 seconds and
            // one retry.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setUseCaches(request.shouldCache());
            if (!request.shouldCache()) connection.setRequestProperty("Cache-Control", "no-cache");
            Map<String, String> headers = request.getHeaders();
            if (headers != null)
                for (Map.Entry<String, String> header : headers.entrySet())
                    connection.setRequestProperty(header.getKey(), header.getValue());
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            if (in != null)
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) > 0; ) text.write(buffer, 0, n);
                }
            connection.disconnect();
            // A plain VolleyError without the response, where Volley raises an error subclass
            // carrying the NetworkResponse.
            if (status >= 400) throw new VolleyError("HTTP " + status + " for " + request.url);
            result = request.parse(text.toString("UTF-8"));
        } catch (VolleyError e) {
            error = e;
        } catch (Exception e) {
            error = new VolleyError(e);
        }
        final Object response = result;
        final VolleyError failure = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failure == null) request.listener.onResponse(response);
                else if (request.errorListener != null) request.errorListener.onErrorResponse(failure);
            }
        });
    }
}
