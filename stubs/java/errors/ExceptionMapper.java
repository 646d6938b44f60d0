// Stand-in for Play services StatusExceptionMapper: turns a failed Status into an exception.
package errors;

import com.google.android.gms.common.api.Status;

public interface ExceptionMapper {
    Exception toException(Status status);
}
