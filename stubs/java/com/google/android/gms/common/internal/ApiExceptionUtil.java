// Stand-in for Play services ApiExceptionUtil: a Status becomes an ApiException, resolvable when it has a PendingIntent.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public final class ApiExceptionUtil {
    public static Exception fromStatus(Status status) {
        return status.r != null ? new ResolvableApiException(status) : new ApiException(status);
    }
}
