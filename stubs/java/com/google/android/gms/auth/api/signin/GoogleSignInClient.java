// Stand-in for Play services GoogleSignInClient: no Google account is signed in here, so sign-out completes at once.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    public final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
