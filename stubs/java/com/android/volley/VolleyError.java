// Stand-in for Volley's VolleyError: a failed request (no connection, HTTP status >= 400, unparsable answer).
package com.android.volley;

/**
 * No networkResponse field, unlike Volley's.
 */
public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
