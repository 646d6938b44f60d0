// Stand-in for FirebaseUser: a signed-in user's uid, name and email, and the app it belongs to.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.zzp;

public class FirebaseUser {
    public final FirebaseApp app;
    public final String uid;
    public final String name;
    public final String email;
    String token;

    public FirebaseUser(FirebaseApp app, String uid, String name, String email) {
        this.app = app;
        this.uid = uid;
        this.name = name;
        this.email = email;
    }

    public String getDisplayName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    /** The stand-in keeps no photo. */
    public Uri getPhotoUrl() {
        return null;
    }

    /** The credential joins this user. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        // The credential is ignored and linking always succeeds with isNewUser false; Firebase can
        // fail here, for example with a user collision.
        return Tasks.forResult(new AuthResult(this, new zzp(false)));
    }

    /** The app this user signed in to. */
    public FirebaseApp n0() {
        return app;
    }
}
