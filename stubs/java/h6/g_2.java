// Stand-in for FirebaseUI's ProviderAvailability: b tells whether the Facebook SDK is present.
package h6;

public final class g_2 {
    public static final boolean b = present("com.facebook.login.LoginManager");

    private static boolean present(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
