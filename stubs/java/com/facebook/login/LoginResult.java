// Stand-in for the Facebook SDK's LoginResult: the token a login produced.
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Holds only the token; the SDK's result also carries the granted and denied permission sets.
 */
public class LoginResult {
    public final AccessToken a;

    public LoginResult(AccessToken token) {
        a = token;
    }
}
