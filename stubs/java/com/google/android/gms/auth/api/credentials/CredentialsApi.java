// Stand-in for Play services CredentialsApi.
package com.google.android.gms.auth.api.credentials;

/**
 * Declares no methods, unlike the real interface with request, save and disableAutoSignIn.
 */
public interface CredentialsApi {
}
