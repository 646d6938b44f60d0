package auth.api;

import client.AuthListener;

import com.google.android.gms.common.api.Api;

/**
 * Client interface of the auth API.
 */
public interface AuthClient extends Api.Client {
    /**
     * Ends the client's connection to the auth API.
     */
    void disconnect();
    /**
     * Hands a listener to the client.
     * @param listener the listener to add
     */
    void addListener(AuthListener listener);
}
