/*
 * Plain concatenation: the size is appended as decimal digits, with no encoding or check.
 */
package app.helpers;

/**
 * Builds a size query parameter, e.g. ("&w=", 300) gives "&w=300".
 */
public class SizeQueryBuilder {
    public static String build(String prefix, int size) {
        return prefix + size;
    }
}
