package auth.api;

import android.content.Context;
import android.os.Looper;

import client.AuthClientImpl;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Builds the client for the auth API.
 */

public final class ClientBuilder extends Api.AbstractClientBuilder {

    /**
     * A non-null options object of another type fails the cast with ClassCastException before a
     * client is built.
     */
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {

        // The cast checks that the options have the expected type.
        NoOptions noOptions = (NoOptions) options;
        // The options carry no values, so they never reach the client.
        return new AuthClientImpl(context, looper, settings, callbacks, failedListener);
    }
}
