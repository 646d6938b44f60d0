package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

/**
 * Client for a bound Custom Tabs service.
 */
public class CustomTabsClient {
    public final ICustomTabsService service;
    public final ComponentName componentName;

    /**
     * Connects to the Custom Tabs Service. The service to connect to depends on [packageName].
     *
     * @param context          The [Context] whose application context is handed to the connection.
     * @param packageName      The package name of the service to bind to; empty binds to any.
     * @param connection       Callbacks to be notified about the connection.
     * @return Whether the service connected.
     */
    public static boolean bind(Context context, String packageName, CustomTabsServiceConnection connection) {
        // Must be set before binding, because onServiceConnected throws IllegalStateException when
        // appContext is null.
        connection.appContext = context.getApplicationContext();
        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        // With no package set, the system resolves the action to any matching service.
        if (!TextUtils.isEmpty(packageName)) {
            serviceIntent.setPackage(packageName);
        }
        // BIND_AUTO_CREATE starts the service if needed; BIND_WAIVE_PRIORITY keeps the bound
        // service from taking this app's priority.
        return context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }

    /**
     * The context is not stored.
     */
    public CustomTabsClient(ICustomTabsService service, ComponentName componentName, Context context) {
        this.service = service;
        this.componentName = componentName;
    }

    /**
     * Warms up the service; returns false on a remote error.
     */
    public boolean warmup(long flags) {
        try {
            return service.warmup(flags);
        } catch (RemoteException e) {
            return false;
        }
    }

    /**
     * Creates a new session through the client.
     *
     * @return A new session, or null if the service refused it or a remote error occurred.
     */
    public TokenHandler newSession(AdsLog callback) {
        // The same callback goes to the service and to the returned session.
        ICustomTabsCallback callbackWrapper = new CallbackStub(this);
        boolean success = false;
        try {
            // A RemoteException returns null at once; a false reply also yields null.
            success = service.newSession(callbackWrapper);
        } catch (RemoteException e) {
            return null;
        }
        // The session is created without a pending intent.
        return success ? new TokenHandler(service, callbackWrapper, componentName, null) : null;
    }
}
