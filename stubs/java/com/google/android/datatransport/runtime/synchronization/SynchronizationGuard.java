// Stand-in for datatransport SynchronizationGuard: runs a critical section of work under the guard.
package com.google.android.datatransport.runtime.synchronization;

/**
 * No runCriticalSection() here, unlike the library.
 */
public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
