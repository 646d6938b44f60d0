// Stand-in for datatransport's WorkInitializer: holds the event store and the scheduler that uploads each stored context.
package upload;

import eventstore.EventStore;
import runtime.TransportContext;

public class WorkInitializer {
    public final EventStore store;
    public final Scheduler scheduler;

    public WorkInitializer(EventStore store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    /** Schedules an upload attempt for a transport context. */
    public interface Scheduler {
        void schedule(TransportContext context, int attempt);
    }
}
