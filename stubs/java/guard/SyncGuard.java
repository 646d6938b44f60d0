// Stand-in for datatransport SynchronizationGuard under a second renamed type.
package guard;

public interface SyncGuard {
    interface CriticalSection {
        Object call();
    }
}
