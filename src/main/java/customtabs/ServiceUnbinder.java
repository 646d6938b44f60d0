/*
 * Binds only long enough to call warmup once and then releases the binding from inside the connect
 * callback. The stored context is the one unbindService is called on, so it should be the Context
 * passed to CustomTabsClient.bind.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;

/**
 * Service connection that warms up the client and then unbinds itself.
 */

public class ServiceUnbinder extends CustomTabsServiceConnection {

    public final Context context;

    public ServiceUnbinder(Context context) {
        this.context = context;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }

    @Override
    public final void onSessionConnected(ComponentName componentName, CustomTabsClient client) {
        // The warmup result is ignored, and a remote error only yields false, so unbinding still
        // follows.
        client.warmup(0L);
        context.unbindService(this);
    }

}
