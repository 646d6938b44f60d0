// Stand-in for an R8-outlined helper (obfuscated android.support.v4.media.a_2): starts a StringBuilder with the given text.
package android.support.v4.media;

public final class a_2 {
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
