// Stand-in for Play services BaseGmsClient: v gives the connected service.
package com.google.android.gms.common.internal;

public class b_2 {
    public Object service;

    public Object v() {
        if (service == null) throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        return service;
    }
}
