// Stand-in for Play services OnSuccessListener under a renamed type and method.
package listeners;

import tasks.SuccessCallback;

public interface CrashReportListener extends SuccessCallback {
    void onResultReceived(Object result);

    default void onSuccess(Object result) { onResultReceived(result); }
}
