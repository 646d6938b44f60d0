// Stand-in for Play services PendingResultUtil: a task that ends with the call's status.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.d_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PendingResultUtil {
    public static Task<Void> toVoidTask(d_2 call) {
        Status status = call.status;
        // Fails if the call has not run yet; the real util waits for the pending result instead.
        if (status == null) return Tasks.forException(new IllegalStateException("call has not run"));
        return status.isSuccess() ? Tasks.forResult(null) : Tasks.forException(new ApiException(status));
    }
}
