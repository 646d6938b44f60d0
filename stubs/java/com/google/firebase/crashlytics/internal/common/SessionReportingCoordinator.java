// Stand-in for Crashlytics SessionReportingCoordinator: tells whether sending a report worked.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import com.google.android.gms.tasks.c_2;

public class SessionReportingCoordinator {
    /** Report send finished: true when it succeeded. */
    public static boolean a(SessionReportingCoordinator coordinator, c_2 task) {
        if (task.p()) return true;
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.k());
        return false;
    }
}
