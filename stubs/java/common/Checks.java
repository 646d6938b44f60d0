// Stand-in for Kotlin Intrinsics.checkNotNullExpressionValue: a null value throws with the expression text.
package common;

public final class Checks {
    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }
}
