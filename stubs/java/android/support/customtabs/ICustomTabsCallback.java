// Stand-in for the Custom Tabs AIDL callback interface: a binder the browser calls back on.
package android.support.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ICustomTabsCallback extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";

    /**
     * Has no onTransact or callback methods, unlike Custom Tabs.
     */
    abstract class Stub extends Binder implements ICustomTabsCallback {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
