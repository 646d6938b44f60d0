// Stand-in for Crashlytics SessionReportingCoordinator: tells whether sending a report worked.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    /** Report send finished: true when it succeeded. */
    public static boolean a(SessionReportingCoordinator coordinator, Task task) {
        if (task.isSuccessful()) return true;
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        return false;
    }
}
