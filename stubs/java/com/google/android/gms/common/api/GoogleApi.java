// Stand-in for Play services GoogleApi (here the credentials client), with its API client.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApi {
    public final Context context;
    private final GoogleApiClient client = new GoogleApiClient();

    public GoogleApi(Context context) {
        this.context = context;
    }

    public GoogleApiClient asGoogleApiClient() {
        return client;
    }
}
