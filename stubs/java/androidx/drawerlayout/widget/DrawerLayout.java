// Stand-in for AndroidX DrawerLayout: a content view plus side drawers (children with layout_gravity start or end) that open and close and tell the listeners.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends ViewGroup {
    public static final int STATE_IDLE = 0;

    public interface DrawerListener {
        void onDrawerStateChanged(int newState);

        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    /** The drawer listeners; null until the first one is added. */
    public List<DrawerListener> G;

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    int sideOf(View child) {
        int g = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection());
        return g & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    boolean isDrawer(View child) {
        int side = sideOf(child);
        return side == Gravity.LEFT || side == Gravity.RIGHT;
    }

    View findDrawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i)) && sideOf(getChildAt(i)) == side) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && ((LayoutParams) drawer.getLayoutParams()).open;
    }

    public void openDrawer(int gravity) {
        setOpen(findDrawer(gravity), true);
    }

    public void closeDrawer(int gravity) {
        setOpen(findDrawer(gravity), false);
    }

    /** closeDrawers; drawers here never peek, so peekingOnly closes none. */
    public void d(boolean peekingOnly) {
        for (int i = 0; i < getChildCount() && !peekingOnly; i++) {
            if (isDrawer(getChildAt(i))) {
                setOpen(getChildAt(i), false);
            }
        }
    }

    void setOpen(View drawer, boolean open) {
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with that gravity");
        }
        LayoutParams lp = (LayoutParams) drawer.getLayoutParams();
        if (lp.open == open) {
            return;
        }
        // AndroidX slides the drawer with a settling animation and reports partial slide offsets
        // and the dragging and settling states. Here the change is instant: each listener gets one
        // slide to 1 or 0, then opened or closed, then STATE_IDLE.
        lp.open = open;
        requestLayout();
        invalidate();
        if (G != null) {
            for (DrawerListener listener : new ArrayList<>(G)) {
                listener.onDrawerSlide(drawer, open ? 1f : 0f);
                if (open) {
                    listener.onDrawerOpened(drawer);
                } else {
                    listener.onDrawerClosed(drawer);
                }
                listener.onDrawerStateChanged(STATE_IDLE);
            }
        }
    }

    boolean anyOpen() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i)) && ((LayoutParams) getChildAt(i).getLayoutParams()).open) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AndroidX throws IllegalArgumentException unless both specs are EXACTLY, and it caps a
        // drawer's width so some content stays visible; this stub takes any spec through
        // getDefaultSize and applies no cap.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int exactW = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int exactH = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int hMargins = lp.leftMargin + lp.rightMargin, vMargins = lp.topMargin + lp.bottomMargin;
            child.measure(getChildMeasureSpec(exactW, hMargins, isDrawer(child) ? lp.width : LayoutParams.MATCH_PARENT),
                    getChildMeasureSpec(exactH, vMargins, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth(), left = lp.leftMargin;
            if (isDrawer(child)) {
                left = sideOf(child) == Gravity.LEFT ? (lp.open ? 0 : -w) : (lp.open ? width - w : width);
            }
            child.layout(left, lp.topMargin, left + w, lp.topMargin + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (!isDrawer(child) && anyOpen()) {
            canvas.drawColor(0x99000000);
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN || !anyOpen()) {
            return false;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && ((LayoutParams) child.getLayoutParams()).open
                    && ev.getX() >= child.getLeft() && ev.getX() < child.getRight()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Unlike AndroidX, no edge swipe or drag opens or moves a drawer here; an up on the
        // content only closes the open drawers.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            d(false);
        }
        return anyOpen();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        boolean open;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_gravity});
            gravity = a.getInt(0, Gravity.NO_GRAVITY);
            a.recycle();
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
