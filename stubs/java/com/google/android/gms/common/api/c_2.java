// Stand-in for Play services GoogleApiClient under its obfuscated name: b enqueues a call, which here runs at once.
package com.google.android.gms.common.api;

public class c_2 extends GoogleApiClient {
    public <T extends Runnable> T b(T call) {
        call.run();
        return call;
    }
}
