// Stand-in for Play services ResolvableApiException: a failed call the user can resolve through its Status' PendingIntent.
package com.google.android.gms.common.api;

public class ResolvableApiException extends ApiException {
    /**
     * No startResolutionForResult here, unlike the real exception.
     */
    public ResolvableApiException(Status status) {
        super(status);
    }
}
