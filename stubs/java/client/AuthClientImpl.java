// Stand-in for the Play services sign-in client: keeps its listeners until disconnected.
package client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.ArrayList;
import java.util.List;

import auth.api.AuthClient;

public class AuthClientImpl implements AuthClient {
    public final Context context;
    public final ClientSettings settings;
    public final List<AuthListener> listeners = new ArrayList<>();

    /**
     * Ignores the looper and both callbacks, unlike Play services clients, which report connecting
     * through them.
     */
    public AuthClientImpl(Context context, Looper looper, ClientSettings settings,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public void disconnect() {
        listeners.clear();
    }

    @Override
    public void addListener(AuthListener listener) {
        listeners.add(listener);
    }
}
