// Stand-in for Firebase's user-collision exception: p is the credential that can sign in the existing account.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends Exception {
    public final AuthCredential p;

    public FirebaseAuthUserCollisionException(String message, AuthCredential updatedCredential) {
        super(message);
        p = updatedCredential;
    }
}
