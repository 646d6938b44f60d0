// Stand-in for Dexter's PermissionDeniedResponse: the request that was denied.
package com.karumi.dexter.listener;

public final class PermissionDeniedResponse {
    public final PermissionRequest request;

    public PermissionDeniedResponse(PermissionRequest request) {
        this.request = request;
    }
}
