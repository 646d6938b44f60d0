// Stand-in for the Facebook SDK's AccessToken: the signed-in token and its permissions, kept in memory.
package com.facebook;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AccessToken {
    public static AccessToken current;

    public final String token;
    /** Granted permissions. */
    public final Set<String> p;

    public AccessToken(String token, Collection<String> permissions) {
        this.token = token;
        this.p = Collections.unmodifiableSet(new HashSet<>(permissions));
    }

    /** Null when signed out. */
    public static AccessToken getCurrentAccessToken() {
        // Nothing is saved between runs, unlike the Facebook SDK, which caches the token and
        // restores it.
        return current;
    }
}
