// Stand-in for FirebasePerfUrlConnection: hands the connection back as it is (no measuring).
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        // Returned unwrapped; Firebase wraps HTTP connections to measure them.
        return connection;
    }
}
