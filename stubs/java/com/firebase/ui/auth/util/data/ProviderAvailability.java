// Stand-in for FirebaseUI's ProviderAvailability: whether the Facebook SDK is present.
package com.firebase.ui.auth.util.data;

public final class ProviderAvailability {
    public static final boolean IS_FACEBOOK_AVAILABLE = present("com.facebook.login.LoginManager");

    private static boolean present(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
