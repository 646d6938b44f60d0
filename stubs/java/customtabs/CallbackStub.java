// Stand-in for the Custom Tabs client's session callback: a binder stub tied to its client.
package customtabs;

import android.support.customtabs.ICustomTabsCallback;

public class CallbackStub extends ICustomTabsCallback.Stub {
    public final CustomTabsClient client;

    public CallbackStub(CustomTabsClient client) {
        this.client = client;
    }
}
