// Stand-in for an R8-outlined helper (obfuscated d.c_2): joins three texts into one string.
package d;

public final class c_2 {
    public static String a(String first, String second, String third) {
        return first + second + third;
    }
}
