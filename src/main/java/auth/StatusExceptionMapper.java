package auth;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import errors.ExceptionMapper;
import app.helpers.StatusExceptions;

/**
 * Turns a Status into an exception through StatusExceptions.fromStatus.
 */
public class StatusExceptionMapper implements ExceptionMapper {
    // The argument is not used.
    public StatusExceptionMapper(int kind) {}

    @Override // errors.ExceptionMapper
    public Exception toException(@NonNull Status status) {
        return StatusExceptions.fromStatus(status);
    }
}
