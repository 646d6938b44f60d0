// Stand-in for FirebaseUI AuthUI: the sign-in UI entry for an app, with its provider configurations.
package com.firebase.ui.auth;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AuthUI {
    /** Supported provider ids. */
    public static final Set<String> c = new HashSet<>(Arrays.asList("password", "google.com", "facebook.com", "emailLink", "anonymous"));
    /** Providers whose sign-in hands back an IdP token. */
    public static final Set<String> e = new HashSet<>(Arrays.asList("google.com", "facebook.com"));
    private static final Map<FirebaseApp, AuthUI> instances = new HashMap<>();
    public final FirebaseApp a;
    public final FirebaseAuth b;

    private AuthUI(FirebaseApp app) {
        a = app;
        b = FirebaseAuth.getInstance(app);
    }

    public static synchronized AuthUI getInstance(FirebaseApp app) {
        AuthUI ui = instances.get(app);
        if (ui == null) {
            ui = new AuthUI(app);
            instances.put(app, ui);
        }
        return ui;
    }

    /** One sign-in provider; o is its provider id. */
    public static class IdpConfig implements Serializable {
        public final String o;

        IdpConfig(String providerId) {
            o = providerId;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof IdpConfig && o.equals(((IdpConfig) other).o);
        }

        @Override
        public int hashCode() {
            return o.hashCode();
        }

        /** Builder of one provider's configuration. */
        public abstract static class b_2 {
            private final String providerId;

            b_2(String providerId) {
                this.providerId = providerId;
            }

            public IdpConfig a() {
                return new IdpConfig(providerId);
            }
        }

        /** Email provider. */
        public static final class c_2 extends b_2 {
            public c_2() { super("password"); }
        }

        /** Facebook provider. */
        public static final class d_2 extends b_2 {
            /**
             * Builds without checks; the FirebaseUI builder fails when the Facebook SDK or its app
             * id is missing.
             */
            public d_2() { super("facebook.com"); }
        }

        /** Google provider. */
        public static final class e_2 extends b_2 {
            /**
             * No check for a configured web client id, which the FirebaseUI builder requires.
             */
            public e_2() { super("google.com"); }
        }
    }
}
