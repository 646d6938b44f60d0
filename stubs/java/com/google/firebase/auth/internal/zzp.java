// Stand-in for Firebase Auth's additional user info: q tells whether the user is new.
package com.google.firebase.auth.internal;

public class zzp {
    public final boolean q;

    public zzp(boolean isNewUser) {
        q = isNewUser;
    }
}
