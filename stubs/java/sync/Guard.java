// Stand-in for datatransport SynchronizationGuard: runs a section of work under the guard.
package sync;

public interface Guard {
    interface Section {
        Object execute();
    }
}
