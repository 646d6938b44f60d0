// Stand-in for FirebaseUI IdpResponse: the outcome of a sign-in flow, a signed-in user or an error.
package com.firebase.ui.auth;

import android.content.Intent;

import com.firebase.ui.auth.data.model.User;
import com.google.firebase.auth.AuthCredential;

import java.io.Serializable;

public class IdpResponse implements Serializable {
    /**
     * Transient, so a response read back from a result Intent can lack its user and pending
     * credential, which FirebaseUI's parcelable response keeps.
     */
    public final transient User user;
    public final String token, secret;
    public final boolean isNewUser;
    public final FirebaseUiException error;
    public final transient AuthCredential pendingCredential;

    public IdpResponse(User user, String token, String secret, boolean isNewUser, FirebaseUiException error, AuthCredential pendingCredential) {
        this.user = user;
        this.token = token;
        this.secret = secret;
        this.isNewUser = isNewUser;
        this.error = error;
        this.pendingCredential = pendingCredential;
    }

    /** From an error; a FirebaseUiException stays as it is, others are wrapped with code 0. */
    public static IdpResponse from(Exception e) {
        FirebaseUiException error = e instanceof FirebaseUiException ? (FirebaseUiException) e : new FirebaseUiException(0, e);
        return new IdpResponse(null, null, null, false, error, null);
    }

    /** The result Intent carrying this response. */
    public Intent toIntent() {
        return new Intent().putExtra("extra_idp_response", this);
    }
}
