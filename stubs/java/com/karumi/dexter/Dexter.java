// Stand-in for the Dexter permissions library: reports granted when the app holds the permission, denied otherwise.
package com.karumi.dexter;

import android.content.Context;
import android.content.pm.PackageManager;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class Dexter {
    private final Context context;
    private String permission;
    private PermissionListener listener;

    private Dexter(Context context) {
        this.context = context;
    }

    public static Dexter withContext(Context context) {
        return new Dexter(context);
    }

    public Dexter withPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public Dexter withListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        PermissionRequest request = new PermissionRequest(permission);
        // Never prompts: a permission the app does not hold is reported denied at once and the
        // rationale callback is never called, unlike Dexter, which asks the user for it.
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            listener.onPermissionGranted(new PermissionGrantedResponse(request));
        else
            listener.onPermissionDenied(new PermissionDeniedResponse(request));
    }
}
