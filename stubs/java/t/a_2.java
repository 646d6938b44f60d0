// Stand-in for an R8-outlined helper (obfuscated t.a_2): appends two texts to a StringBuilder and returns the whole string.
package t;

public final class a_2 {
    public static String a(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
