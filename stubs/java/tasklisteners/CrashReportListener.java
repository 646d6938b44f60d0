// Stand-in for Play services OnFailureListener under a renamed type.
package tasklisteners;

import tasks.FailureListener;

public interface CrashReportListener extends FailureListener {
}
