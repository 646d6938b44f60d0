// Stand-in for Play services Auth: its credentials API.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.credentials.CredentialsApi;

public final class Auth {
    public static final CredentialsApi CredentialsApi = new w8.e_2();
}
