package auth;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import app.helpers.StatusExceptions;

/**
 * Turns a Status into an exception through StatusExceptions.fromStatus.
 */
public class StatusExceptionMapper implements com.google.android.gms.common.api.internal.StatusExceptionMapper {
    // The argument is not used.
    public StatusExceptionMapper(int kind) {}

    @Override // com.google.android.gms.common.api.internal.StatusExceptionMapper
    public Exception getException(@NonNull Status status) {
        return StatusExceptions.fromStatus(status);
    }
}
