// Stand-in for Firebase AuthResult: the user a sign-in produced and whether it is new.
package com.google.firebase.auth;

import com.google.firebase.auth.internal.zzp;

public class AuthResult {
    public final FirebaseUser user;
    public final zzp info;

    public AuthResult(FirebaseUser user, zzp info) {
        this.user = user;
        this.info = info;
    }

    public FirebaseUser getUser() {
        return user;
    }

    public zzp getAdditionalUserInfo() {
        return info;
    }
}
