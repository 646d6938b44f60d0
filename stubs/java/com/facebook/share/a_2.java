// Stand-in for the Facebook SDK's ShareApi: posts content directly for a token with publish permission (kept local, nothing is sent).
package com.facebook.share;

import com.facebook.AccessToken;
import com.facebook.FacebookException;

import java.util.UUID;

import a5.j_2;

public class a_2 {
    public static void h(Object content, j_2<e_2> callback) {
        AccessToken token = AccessToken.a();
        if (token == null || !token.p.contains("publish_actions"))
            callback.f(new FacebookException("Posting requires the publish_actions permission"));
        else
            callback.d(new e_2(UUID.randomUUID().toString()));
    }
}
