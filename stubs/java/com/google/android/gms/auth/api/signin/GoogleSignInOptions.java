// Stand-in for Play services GoogleSignInOptions: D is the default sign-in.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions D = new GoogleSignInOptions();
}
