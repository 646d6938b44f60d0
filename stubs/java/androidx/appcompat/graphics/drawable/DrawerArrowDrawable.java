// Stand-in for AppCompat DrawerArrowDrawable: three bars that turn into a back arrow as the drawer opens.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final int mSize;
    float mProgress;

    public DrawerArrowDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mSize = (int) (24 * density);
        mPaint.setStrokeWidth(2 * density);
        // Takes the color from textColorPrimary, unlike AppCompat, which reads its
        // drawerArrowStyle attributes.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        mPaint.setColor(a.getColor(0, 0xFF000000));
        a.recycle();
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float cx = b.exactCenterX(), cy = b.exactCenterY(), half = mSize * 0.375f, gap = mSize / 4f, t = mProgress;
        canvas.drawLine(cx - half, cy, cx + half, cy, mPaint);
        for (int s = -1; s <= 1; s += 2) {
            canvas.drawLine(cx - half, cy + s * gap * (1 - t), cx + half - t * half, cy + s * (gap + t * (half - gap)), mPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return mSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return mSize;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
