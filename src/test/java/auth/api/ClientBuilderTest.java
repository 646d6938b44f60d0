package auth.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import client.AuthClientImpl;
import common.ClientSettings;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClientBuilderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ClientSettings settings = new ClientSettings("a@b.example", Collections.singleton("email"));

    @Test
    public void buildsTheSignInClientForDefaultOptions() {
        AuthClientImpl client = (AuthClientImpl) new ClientBuilder().buildClient(app, Looper.getMainLooper(), settings, NoOptions.INSTANCE, null, null);
        assertSame(app, client.context);
        assertSame(settings, client.settings);
    }

    @Test
    public void otherOptionsAreRefusedAndAllDefaultOptionsAreEqual() {
        assertThrows(ClassCastException.class,
                () -> new ClientBuilder().buildClient(app, Looper.getMainLooper(), settings, "options", null, null));
        NoOptions other = new NoOptions();
        assertTrue(other.equals(NoOptions.INSTANCE));
        assertEquals(NoOptions.INSTANCE.hashCode(), other.hashCode());
    }
}
