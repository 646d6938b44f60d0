// Stand-in for datatransport WorkScheduler: schedules an upload attempt for a transport context.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface WorkScheduler {
    void schedule(TransportContext context, int attempt);
}
