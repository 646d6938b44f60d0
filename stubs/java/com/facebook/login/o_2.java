// Stand-in for the Facebook SDK's LoginResult: the token a login produced.
package com.facebook.login;

import com.facebook.AccessToken;

public class o_2 {
    public final AccessToken a;

    public o_2(AccessToken token) {
        a = token;
    }
}
