// Stand-in for Material MaterialShapeDrawable: a filled background whose state carries elevation.
package com.google.android.material.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.google.android.material.elevation.ElevationOverlayProvider;

public class MaterialShapeDrawable extends Drawable {
    public static class MaterialShapeDrawableState {
        public float elevation;
        public float parentElevation;
        public ElevationOverlayProvider elevationOverlay;
    }

    public final MaterialShapeDrawableState state = new MaterialShapeDrawableState();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void refreshElevation() {
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Fills the plain bounds rectangle and ignores corners and elevation, unlike Material,
        // which draws the shape's outline.
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
