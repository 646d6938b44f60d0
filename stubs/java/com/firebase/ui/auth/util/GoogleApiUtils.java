// Stand-in for FirebaseUI GoogleApiUtils: the credentials client of a context.
package com.firebase.ui.auth.util;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;

public final class GoogleApiUtils {
    public static GoogleApi getCredentialsClient(Context context) {
        return new GoogleApi(context);
    }
}
