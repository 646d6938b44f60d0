// Stand-in for Kotlin IntRange: the closed range first..last (empty when first > last).
package kotlin.ranges;

public final class IntRange {
    public static final IntRange EMPTY = new IntRange(1, 0);
    public final int first;
    public final int last;

    public IntRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
