/*
 * Draws each of ShadowPainter's paints as a one-pixel rectangle over white and reads the pixels
 * back to check the colors they produce. NATIVE graphics mode makes the canvas really rasterize
 * and blend, so getPixel returns drawn values. setShadowColor changes the ambientPaint object
 * itself, so the same paint drawn after the call gives a different color than before.
 */
package drawing;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShadowPainterTest {

    @Test
    public void shadowPaintsDrawTheShadowColorAtItsAlphaOnWhite() {
        ShadowPainter painter = new ShadowPainter();
        // One column per drawing: x = 0 through 3.
        Bitmap bitmap = Bitmap.createBitmap(4, 1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawRect(0, 0, 1, 1, painter.ambientPaint);
        canvas.drawRect(1, 0, 2, 1, painter.clearPaint);
        canvas.drawRect(2, 0, 3, 1, painter.blurPaint);
        painter.setShadowColor(0xFF336699);
        // Same ambientPaint as at x = 0, now drawn after the color change, so pixel 3 tests the
        // new color.
        canvas.drawRect(3, 0, 4, 1, painter.ambientPaint);

        assertEquals(0xFFBBBBBB, bitmap.getPixel(0, 0));
        // The clear paint leaves the white background unchanged.
        assertEquals(Color.WHITE, bitmap.getPixel(1, 0));
        // The blur paint gives opaque black over white.
        assertEquals(Color.BLACK, bitmap.getPixel(2, 0));
        assertEquals(0xFFC8D6E4, bitmap.getPixel(3, 0));
    }
}
