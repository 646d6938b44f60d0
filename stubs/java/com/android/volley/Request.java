// Stand-in for Volley's Request: method, URL, headers, body and listeners of one HTTP call.
package com.android.volley;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public abstract class Request<T> {

    /**
     * Only GET and POST are named here; Volley's Method also has DEPRECATED_GET_OR_POST, PUT,
     * DELETE, HEAD, OPTIONS, TRACE and PATCH.
     */
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    public final int method;
    public final String url;
    public final Response.Listener<T> listener;
    public final Response.ErrorListener errorListener;
    /** Whether the answer may come from or go to a cache. */
    private boolean shouldCache = true;
    /** The JSON body of a JSON request, or null. */
    protected Object jsonBody;

    public Request(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public final Request<?> setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
        return this;
    }

    public final boolean shouldCache() {
        return shouldCache;
    }

    /** The request headers. */
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    /** The form fields sent as the body; null sends none. */
    public Map<String, String> getParams() {
        return null;
    }

    /** The body to send: the JSON body, else the form fields, else null. */
    public byte[] getBody() throws Exception {
        if (jsonBody != null) return jsonBody.toString().getBytes("UTF-8");
        Map<String, String> params = getParams();
        if (params == null || params.isEmpty()) return null;
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return form.toString().getBytes("UTF-8");
    }

    public String getBodyContentType() {
        return jsonBody != null ? "application/json; charset=utf-8" : "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** Turns the answer's text into the delivered response; throws when it does not parse. */
    public abstract T parse(String text) throws Exception;
}
