// Stand-in for Dexter's PermissionGrantedResponse: the request that was granted.
package com.karumi.dexter.listener;

public final class PermissionGrantedResponse {
    public final PermissionRequest request;

    public PermissionGrantedResponse(PermissionRequest request) {
        this.request = request;
    }
}
