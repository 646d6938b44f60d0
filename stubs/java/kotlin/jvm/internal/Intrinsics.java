// Stand-in for Kotlin Intrinsics: checkNotNullExpressionValue throws on a null value with the expression text.
package kotlin.jvm.internal;

public final class Intrinsics {
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }
}
