package drawing;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowPainterTest {

    @Test
    public void shadowPaintsTakeTheShadowColorAtTheirAlphas() {
        ShadowPainter painter = new ShadowPainter();
        assertEquals(0x44000000, painter.ambientPaint.getColor());
        assertEquals(Color.TRANSPARENT, painter.clearPaint.getColor());
        assertEquals(Paint.Style.FILL, painter.blurPaint.getStyle());

        painter.setShadowColor(0xFF336699);
        assertEquals(0x44336699, painter.ambientPaint.getColor());
        assertEquals(0x44336699, painter.ambientAlpha);
        assertEquals(0x14336699, painter.spotAlpha);
        assertEquals(0x00336699, painter.baseAlpha);
    }
}
