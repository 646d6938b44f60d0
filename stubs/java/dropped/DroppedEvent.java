// Stand-in for datatransport LogEventDropped under a second renamed type: the same reasons as metrics.DropStats.
package dropped;

import metrics.DropStats;

public final class DroppedEvent {
    public static final class Reason {
        public static final DropStats.Reason MAX_RETRIES_REACHED = DropStats.Reason.MAX_RETRIES_REACHED;
    }
}
