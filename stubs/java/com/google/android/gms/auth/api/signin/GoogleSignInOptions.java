// Stand-in for Play services GoogleSignInOptions: DEFAULT_SIGN_IN is the default sign-in.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();
}
