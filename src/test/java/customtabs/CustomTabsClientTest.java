/*
 * Tests binding to a browser's Custom Tabs service in process. setUp registers the Browser binder
 * as what the shadow application returns for the Custom Tabs action limited to the browser
 * package, so CustomTabsClient.bind reaches it without a real service. Browser records the warmup
 * flags and the session callback it gets, and accept and fail let a test refuse a session or
 * throw. bind idles the main looper so connection callbacks run before anything is asserted.
 */
package customtabs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsClientTest {
    private static final String ACTION = "android.support.customtabs.action.CustomTabsService", BROWSER = "com.browser.example";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName component = new ComponentName(BROWSER, BROWSER + ".Tabs");
    private final Browser browser = new Browser();
    private CustomTabsClient connected;

    /** The browser's Custom Tabs service, in process. */
    static class Browser extends Binder implements ICustomTabsService {
        /**
         * Stays null until warmup is called, which tells "never called" apart from "called with
         * 0".
         */
        Long warmedUp;
        ICustomTabsCallback session;
        boolean accept = true, fail;

        /**
         * attachInterface makes AIDL asInterface on this binder return the object itself, so
         * client calls reach these methods directly.
         */
        Browser() { attachInterface(this, DESCRIPTOR); }
        @Override public IBinder asBinder() { return this; }
        @Override public boolean warmup(long flags) throws RemoteException {
            // With fail set, both methods throw RemoteException, which drives the client's failure
            // paths.
            if (fail) throw new RemoteException();
            warmedUp = flags;
            return true;
        }
        @Override public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
            if (fail) throw new RemoteException();
            session = callback;
            return accept;
        }
    }

    @Before
    public void setUp() {
        // The intent must carry the browser package, as bind is expected to build it, for the
        // shadow to hand out this binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(ACTION).setPackage(BROWSER), component, browser);
    }

    private boolean bind(CustomTabsServiceConnection connection) {
        boolean bound = CustomTabsClient.bind(app, BROWSER, connection);
        // Service connections are delivered on the main looper. Idling runs them before bind's
        // result is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return bound;
    }

    @Test
    public void unbinderBindsTheBrowserWarmsItUpAndUnbinds() {
        ServiceUnbinder unbinder = new ServiceUnbinder(app);
        assertTrue(bind(unbinder));
        // ServiceUnbinder warms the browser up with flags 0 and then unbinds itself, which the
        // next line checks.
        assertEquals(Long.valueOf(0L), browser.warmedUp);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(unbinder));
    }

    @Test
    public void clientOpensASessionOnTheBoundServiceUnlessRefused() {
        assertTrue(bind(new CustomTabsServiceConnection() {
            @Override public void onSessionConnected(ComponentName name, CustomTabsClient client) { connected = client; }
            @Override public void onServiceDisconnected(ComponentName name) {}
        }));
        TokenHandler session = connected.newSession(null);
        // The session's second, third and fourth fields must be the browser service, the callback
        // the browser received, and the bound component.
        assertSame(browser, session.second);
        assertSame(browser.session, session.third);
        // The callback handed to the browser is a CallbackStub that points back to the client that
        // opened the session.
        assertSame(connected, ((CallbackStub) session.third).client);
        assertSame(component, session.fourth);

        browser.accept = false;
        // A refused session gives null rather than a session object.
        assertNull(connected.newSession(null));
        browser.fail = true;
        // A thrown RemoteException also gives null from newSession, and false from warmup.
        assertNull(connected.newSession(null));
        assertFalse(connected.warmup(0L));
    }

    @Test
    public void noBindingForAnUnbindableActionNorAConnectionWithoutContext() {
        shadowOf(app).declareActionUnbindable(ACTION);
        // When the action cannot be bound, bind returns false instead of connecting.
        assertFalse(CustomTabsClient.bind(app, BROWSER, new ServiceUnbinder(app)));
        // A ServiceUnbinder whose connection callback is called directly, not through bind, throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new ServiceUnbinder(app).onServiceConnected(component, browser));
    }
}
