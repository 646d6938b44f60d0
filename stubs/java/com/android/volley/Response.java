// Stand-in for Volley's Response: the success and error listener interfaces.
package com.android.volley;

public final class Response {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
