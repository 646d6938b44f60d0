// Stand-in for datatransport TransportContext: the backend a batch of events goes to.
package com.google.android.datatransport.runtime;

public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
