/*
 * Turns a connected Custom Tabs service binder into a CustomTabsClient and hands it to the
 * subclass through onSessionConnected. CustomTabsClient.bind sets appContext, and it must do so
 * before the system delivers the connection.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import android.support.customtabs.ICustomTabsService;

abstract public class CustomTabsServiceConnection implements ServiceConnection {

    public Context appContext;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        // The client is built with appContext, so the callback fails fast when bind has not
        // supplied it.
        if (appContext == null) throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        ICustomTabsService service;
        // A null binder is not rejected here; the client is built with a null service.
        if (binder == null) {
            service = null;
        } else {
            // Uses the local interface when in-process, otherwise a proxy.
            IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            service = localInterface instanceof ICustomTabsService ? (ICustomTabsService) localInterface : new ICustomTabsService.Stub.Proxy(binder);
        }
        onSessionConnected(componentName, new CustomTabsClient(service, componentName, appContext) {});
    }

    abstract public void onSessionConnected(ComponentName componentName, CustomTabsClient client);
}
