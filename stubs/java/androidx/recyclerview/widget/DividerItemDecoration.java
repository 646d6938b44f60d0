// Stand-in for AndroidX DividerItemDecoration: draws the theme's list divider after each item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    final Drawable mDivider;
    final int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        if (mDivider == null) {
            return;
        }
        if (mOrientation == VERTICAL) {
            // Math.max(1, ...) gives at least one pixel, where AndroidX uses the divider's
            // intrinsic size as it is.
            outRect.set(0, 0, 0, Math.max(1, mDivider.getIntrinsicHeight()));
        } else {
            outRect.set(0, 0, Math.max(1, mDivider.getIntrinsicWidth()), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == VERTICAL) {
                int top = child.getBottom() + ((RecyclerView.MarginLayoutParams) child.getLayoutParams()).bottomMargin;
                mDivider.setBounds(child.getLeft(), top, child.getRight(), top + Math.max(1, mDivider.getIntrinsicHeight()));
            } else {
                int left = child.getRight() + ((RecyclerView.MarginLayoutParams) child.getLayoutParams()).rightMargin;
                mDivider.setBounds(left, child.getTop(), left + Math.max(1, mDivider.getIntrinsicWidth()), child.getBottom());
            }
            mDivider.draw(c);
        }
    }
}
