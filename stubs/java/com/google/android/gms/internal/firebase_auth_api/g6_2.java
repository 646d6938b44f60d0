// Stand-in for Firebase Auth's ID token claims: r is "iat" (issued at), s is "exp" (expires), in seconds.
package com.google.android.gms.internal.firebase_auth_api;

import org.json.JSONException;
import org.json.JSONObject;

public final class g6_2 {
    public Long r;
    public Long s;

    public static g6_2 a(String json) {
        try {
            JSONObject claims = new JSONObject(json);
            g6_2 result = new g6_2();
            result.r = claims.has("iat") ? claims.getLong("iat") : null;
            result.s = claims.has("exp") ? claims.getLong("exp") : null;
            return result;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Unable to parse token claims", e);
        }
    }
}
