// Stand-in for FirebaseUI's Preconditions: the null check.
package g6;

public final class c_2 {
    public static <T> T b(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
