// Stand-in backend: ID tokens the sign-in stand-in issued
package backend;

import java.util.UUID;

/**
 * Kept in system properties ("backend.token.<token>" = uid, name and email on three lines), so a
 * server started from one Robolectric sandbox sees the tokens issued in any other.
 */
public final class IssuedTokens {

    /** Issues a new token for this user; the fields are {uid, name, email}. */
    public static String issue(String uid, String name, String email) {
        String token = UUID.randomUUID().toString();
        System.setProperty("backend.token." + token, uid + "\n" + (name == null ? "" : name) + "\n" + (email == null ? "" : email));
        return token;
    }

    /** The {uid, name, email} the token was issued for, or null for a token never issued. */
    public static String[] user(String token) {
        String user = token == null ? null : System.getProperty("backend.token." + token);
        return user == null ? null : user.split("\n", -1);
    }
}
