// Stand-in for AndroidX SwipeRefreshLayout: keeps its refreshing state and calls its listener when its child is pulled down from the top.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeRefreshLayout extends ViewGroup {
    /** OnRefreshListener: a() = onRefresh. */
    public interface h_2 {
        void a();
    }

    final int mTouchSlop;
    final float mTriggerDistance;
    final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    h_2 mListener;
    boolean mRefreshing;
    boolean mPulling;
    float mDownY;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        mTriggerDistance = 64 * density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * density);
        mPaint.setColor(0xFF757575);
        setWillNotDraw(false);
    }

    public void setOnRefreshListener(h_2 listener) {
        mListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        invalidate();
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    boolean canChildScrollUp() {
        return getChildCount() > 0 && getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mRefreshing && !canChildScrollUp()
                && ev.getY() - mDownY > mTouchSlop) {
            mPulling = true;
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Only the finger's travel at release is checked here; AndroidX moves a spinner along
            // with the drag and decides when the pull ends.
            if (!mRefreshing && !canChildScrollUp() && ev.getY() - mDownY > mTriggerDistance) {
                setRefreshing(true);
                if (mListener != null) {
                    mListener.a();
                }
            }
            mPulling = false;
        }
        // Always consumes the event; AndroidX returns false while refreshing or while the child
        // can still scroll up.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mRefreshing) {
            // A fixed grey arc stands in for the spinner; AndroidX animates a circle view that it
            // adds as a child of the layout.
            float r = mTriggerDistance / 6, cx = getWidth() / 2f, cy = mTriggerDistance / 2;
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90, 270, false, mPaint);
        }
    }
}
