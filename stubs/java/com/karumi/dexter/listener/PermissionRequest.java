// Stand-in for Dexter's PermissionRequest: the name of the permission asked for.
package com.karumi.dexter.listener;

public final class PermissionRequest {
    public final String name;

    public PermissionRequest(String name) {
        this.name = name;
    }
}
