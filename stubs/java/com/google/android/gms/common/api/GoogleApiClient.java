// Stand-in for Play services GoogleApiClient: its callback types; enqueue runs a call at once.
package com.google.android.gms.common.api;

public class GoogleApiClient {
    public <T extends Runnable> T enqueue(T call) {
        call.run();
        return call;
    }

    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }
}
