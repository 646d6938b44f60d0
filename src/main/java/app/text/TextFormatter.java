/*
 * Stateless static string helpers.
 */
package app.text;

/**
 * Small string helpers.
 */
public class TextFormatter {
    /**
     * Returns s ending in suffix, appending it only when missing.
     */
    public static String ensureSuffix(String s, String suffix) {
        // A null s or suffix makes endsWith throw NullPointerException.
        return s.endsWith(suffix) ? s : s + suffix;
    }
}
