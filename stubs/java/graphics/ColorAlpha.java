// Stand-in for AndroidX ColorUtils alpha helper: the color with its alpha byte replaced.
package graphics;

public final class ColorAlpha {
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) throw new IllegalArgumentException("alpha must be between 0 and 255.");
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
