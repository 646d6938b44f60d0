package customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import aidl.ICustomTabsCallback;
import aidl.ICustomTabsService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsClientTest {
    private static final String BROWSER = "com.browser.example";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName component = new ComponentName(BROWSER, BROWSER + ".TabsService");
    private final Browser browser = new Browser();
    private CustomTabsClient connected;

    /** The browser's Custom Tabs service, in process. */
    static class Browser extends Binder implements ICustomTabsService {
        Long warmedUp;
        ICustomTabsCallback session;
        boolean accept = true, fail;

        Browser() { attachInterface(this, DESCRIPTOR); }

        @Override public IBinder asBinder() { return this; }

        @Override public boolean warmup(long flags) throws RemoteException {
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
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService").setPackage(BROWSER);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, browser);
    }

    private CustomTabsClient connect() {
        assertTrue(CustomTabsClient.bind(app, BROWSER, new CustomTabsServiceConnection() {
            @Override public void onSessionConnected(ComponentName name, CustomTabsClient client) { connected = client; }
            @Override public void onServiceDisconnected(ComponentName name) {}
        }));
        shadowOf(Looper.getMainLooper()).idle();
        return connected;
    }

    @Test
    public void unbinderBindsTheBrowserWarmsItUpAndUnbinds() {
        ServiceUnbinder unbinder = new ServiceUnbinder(app);
        assertTrue(CustomTabsClient.bind(app, BROWSER, unbinder));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Long.valueOf(0L), browser.warmedUp);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(unbinder));
    }

    @Test
    public void clientOpensASessionOnTheBoundService() {
        CustomTabsClient client = connect();
        assertSame(component, client.componentName);
        assertTrue(client.warmup(7L));
        assertEquals(Long.valueOf(7L), browser.warmedUp);

        TokenHandler session = client.newSession(null);
        assertEquals(0, session.kind);
        assertSame(browser, session.second);
        assertSame(browser.session, session.third);
        assertSame(client, ((CallbackStub) session.third).client);
        assertSame(component, session.fourth);
    }

    @Test
    public void refusedOrFailingCallsGiveNoSessionAndNoWarmup() {
        CustomTabsClient client = connect();
        browser.accept = false;
        assertNull(client.newSession(null));
        browser.fail = true;
        assertNull(client.newSession(null));
        assertFalse(client.warmup(0L));

        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        assertFalse(CustomTabsClient.bind(app, BROWSER, new ServiceUnbinder(app)));
        assertThrows(IllegalStateException.class, () -> new ServiceUnbinder(app).onServiceConnected(component, browser));
    }
}
