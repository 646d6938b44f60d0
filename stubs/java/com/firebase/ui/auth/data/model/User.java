// Stand-in for FirebaseUI User: who signed in, with which provider.
package com.firebase.ui.auth.data.model;

import android.net.Uri;

public class User {
    public final String providerId, email, phoneNumber, name;
    public final Uri photoUri;
    /**
     * An extra field here: FirebaseUI keeps the token in IdpResponse, not in User.
     */
    public final String token;

    public User(String providerId, String email, String phoneNumber, String name, Uri photoUri, String token) {
        this.providerId = providerId;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.photoUri = photoUri;
        this.token = token;
    }
}
