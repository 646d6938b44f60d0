package drawing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {
    /**
     * Paints used for drawing the shadow.
     */
    public final Paint fillPaint;
    public final Paint ambientPaint;
    public final Paint blurPaint;
    public Paint clearPaint;
    public final Path path = new Path();

    public int ambientAlpha;
    public int spotAlpha;
    public int baseAlpha;

    /**
     * Gradient colors and stop positions.
     */
    public static final int[] threeStopColors = new int[3];
    public static final float[] threeStopPositions = new float[]{0.0f, .5f, 1f};
    public static final int[] fourStopColors = new int[4];
    /**
     * Positions pair with fourStopColors by index; the first two stops share position 0, giving a
     * hard edge at the start.
     */
    public static final float[] fourStopPositions = new float[]{0.0f, 0f, .5f, 1f};

    public ShadowPainter() {
        ambientPaint = new Paint();
        clearPaint = new Paint();
        // This writes ambientPaint, so it must run after ambientPaint is created.
        setShadowColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);

        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // Copies fillPaint's dither flag and FILL style, so those must be set first.
        blurPaint = new Paint(fillPaint);
    }


    /**
     * Sets the shadow color used in the Paint objects for drawing with this ShadowPainter.
     *
     * @param shadowColor The shadow color used in the Paint objects
     */
    public void setShadowColor(int shadowColor) {
        // Three alpha variants of one color; only the ambient one is applied to a paint here.
        ambientAlpha = ColorUtils.setAlphaComponent(shadowColor, 68);
        spotAlpha = ColorUtils.setAlphaComponent(shadowColor, 20);
        baseAlpha = ColorUtils.setAlphaComponent(shadowColor, 0);

        ambientPaint.setColor(ambientAlpha);
    }
}
