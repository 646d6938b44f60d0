// Stand-in for Play services PendingResultUtil: a task that ends with the call's status.
package j8;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.d_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class h_2 {
    /** toVoidTask. */
    public static Task<Void> a(d_2 call) {
        Status status = call.status;
        if (status == null) return Tasks.forException(new IllegalStateException("call has not run"));
        return status.isSuccess() ? Tasks.forResult(null) : Tasks.forException(new ApiException(status));
    }
}
