// Stand-in for datatransport LogEventDropped: why stored events were dropped.
package metrics;

public final class DropStats {
    public enum Reason {
        MESSAGE_TOO_OLD, MAX_RETRIES_REACHED
    }
}
