package auth;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.internal.ApiExceptionUtil;

/**
 * Turns a Status into an exception through ApiExceptionUtil.fromStatus.
 */
public class StatusExceptionMapper implements com.google.android.gms.common.api.internal.StatusExceptionMapper {
    // The argument is not used.
    public StatusExceptionMapper(int kind) {}

    @Override // com.google.android.gms.common.api.internal.StatusExceptionMapper
    public Exception getException(@NonNull Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
