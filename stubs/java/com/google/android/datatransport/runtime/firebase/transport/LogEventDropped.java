// Stand-in for datatransport LogEventDropped: why stored events were dropped.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    public enum Reason {
        /**
         * Lacks the library's other reasons.
         */
        MESSAGE_TOO_OLD, MAX_RETRIES_REACHED
    }
}
