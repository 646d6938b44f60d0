// Stand-in for the Facebook SDK's ShareApi: posts content directly for a token with publish permission (kept local, nothing is sent).
package com.facebook.share;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.UUID;

public class ShareApi {
    public static void share(Object content, FacebookCallback<Sharer.Result> callback) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token == null || !token.p.contains("publish_actions"))
            callback.onError(new FacebookException("Posting requires the publish_actions permission"));
        else
            callback.onSuccess(new Sharer.Result(UUID.randomUUID().toString()));
    }
}
