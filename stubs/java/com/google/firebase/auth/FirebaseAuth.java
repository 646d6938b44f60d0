// Stand-in for FirebaseAuth: holds the signed-in user (field f), signs users in and out, issues ID tokens.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.zzp;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import backend.IssuedTokens;

public class FirebaseAuth {
    private static final Map<FirebaseApp, FirebaseAuth> instances = new HashMap<>();
    public final FirebaseApp app;
    public FirebaseUser f;

    public FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = instances.get(app);
        if (auth == null) {
            auth = new FirebaseAuth(app);
            instances.put(app, auth);
        }
        return auth;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    /** Signs in the user of this name; the same name always gets the same uid. */
    public Task<AuthResult> signIn(String name, String email) {
        String uid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString();
        f = new FirebaseUser(app, uid, name, email);
        return Tasks.forResult(new AuthResult(f, new zzp(true)));
    }

    public void signOut() {
        f = null;
    }

    /** getIdToken: a token for the signed-in user; a new one when forced or none was issued yet. */
    public Task<GetTokenResult> k(FirebaseUser user, boolean force) {
        if (user == null || user != f) {
            return Tasks.forException(new IllegalStateException("user is not signed in"));
        }
        if (force || user.token == null) {
            // Tokens are issued locally, and a cached token is handed back even after it expires;
            // Firebase refreshes an expired token without force.
            user.token = IssuedTokens.issue(user.uid, user.name, user.email);
        }
        return Tasks.forResult(new GetTokenResult(user.token));
    }
}
