package auth.api;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Looper;

import client.AuthClientImpl;
import com.google.android.gms.common.internal.ClientSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClientBuilderTest {

    @Test
    public void buildsTheSignInClientForDefaultOptionsOnly() {
        Application app = RuntimeEnvironment.getApplication();
        ClientSettings settings = new ClientSettings("a@b.example", null);
        AuthClientImpl client = (AuthClientImpl) new ClientBuilder().buildClient(app, Looper.getMainLooper(), settings, new NoOptions(), null, null);
        assertSame(app, client.context);
        assertSame(settings, client.settings);
        assertThrows(ClassCastException.class,
                () -> new ClientBuilder().buildClient(app, Looper.getMainLooper(), settings, "options", null, null));
    }
}
