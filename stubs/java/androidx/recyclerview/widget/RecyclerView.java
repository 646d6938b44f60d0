// Stand-in for AndroidX RecyclerView: lays out one child per adapter item along its layout manager's axis, scrolls by drag, no recycling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    final ArrayList<ItemDecoration> mDecorations = new ArrayList<>();
    final ArrayList<OnItemTouchListener> mTouchListeners = new ArrayList<>();
    final int mTouchSlop;
    Adapter mAdapter;
    LayoutManager mLayout;
    OnItemTouchListener mActiveListener;
    s_2 mSnapHelper;
    float mDownX, mDownY, mLastX, mLastY;
    boolean mDragging;
    int mExtent;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.a.mViews.remove(this);
        }
        removeAllViews();
        mHolders.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.a.mViews.add(this);
        }
        bindRange(0, Integer.MAX_VALUE);
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        mDecorations.add(decoration);
        setWillNotDraw(false);
        requestLayout();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        mTouchListeners.add(listener);
    }

    public View findChildViewUnder(float x, float y) {
        float cx = x + getScrollX(), cy = y + getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (cx >= child.getLeft() && cx <= child.getRight() && cy >= child.getTop() && cy <= child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) {
                return holder.mPosition;
            }
        }
        return NO_POSITION;
    }

    boolean isHorizontal() {
        return mLayout instanceof LinearLayoutManager && ((LinearLayoutManager) mLayout).mOrientation == HORIZONTAL;
    }

    /** Makes one child per item, creating a new holder where the view type changed, and binds the given range. */
    @SuppressWarnings("unchecked")
    void bindRange(int start, int count) {
        int n = mAdapter == null ? 0 : mAdapter.getItemCount();
        // Every item gets a child view at once, where AndroidX creates and binds only enough views
        // to fill the visible area and recycles them as it scrolls.
        for (int i = 0; i < n; i++) {
            int type = mAdapter.getItemViewType(i);
            ViewHolder holder = i < mHolders.size() ? mHolders.get(i) : null;
            boolean fresh = holder == null || holder.f != type;
            if (fresh) {
                ViewHolder created = mAdapter.onCreateViewHolder(this, type);
                created.f = type;
                if (holder != null) {
                    removeView(holder.itemView);
                    mHolders.set(i, created);
                } else {
                    mHolders.add(created);
                }
                addView(created.itemView, i);
                holder = created;
            }
            holder.mPosition = i;
            if (fresh || (i >= start && i - start < count)) {
                mAdapter.onBindViewHolder(holder, i);
            }
        }
        while (mHolders.size() > n) {
            removeView(mHolders.remove(mHolders.size() - 1).itemView);
        }
        requestLayout();
        invalidate();
    }

    Rect offsets(View child) {
        Rect sum = new Rect(), one = new Rect();
        for (ItemDecoration decoration : mDecorations) {
            one.setEmpty();
            decoration.getItemOffsets(one, child, this);
            sum.set(sum.left + one.left, sum.top + one.top, sum.right + one.right, sum.bottom + one.bottom);
        }
        return sum;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // With no layout manager, or one that is not a LinearLayoutManager, this stub still
        // measures and lays items out vertically, where AndroidX skips layout when no layout
        // manager is set.
        boolean horizontal = isHorizontal();
        int along = 0, across = 0;
        for (ViewHolder holder : mHolders) {
            View child = holder.itemView;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            Rect o = offsets(child);
            int hUsed = getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + o.left + o.right;
            int vUsed = getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + o.top + o.bottom;
            int ws = horizontal ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.UNSPECIFIED) : widthSpec;
            int hs = horizontal ? heightSpec : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightSpec), MeasureSpec.UNSPECIFIED);
            child.measure(getChildMeasureSpec(ws, hUsed, lp.width), getChildMeasureSpec(hs, vUsed, lp.height));
            int w = child.getMeasuredWidth() + hUsed, h = child.getMeasuredHeight() + vUsed;
            along += horizontal ? w - getPaddingLeft() - getPaddingRight() : h - getPaddingTop() - getPaddingBottom();
            across = Math.max(across, horizontal ? h : w);
        }
        int contentW = horizontal ? along + getPaddingLeft() + getPaddingRight() : across;
        int contentH = horizontal ? across : along + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(contentW, widthSpec), resolveSize(contentH, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean horizontal = isHorizontal();
        boolean reverse = mLayout instanceof LinearLayoutManager && ((LinearLayoutManager) mLayout).mReverseLayout;
        // With reverse set, items run from the last at the start edge to the first, where a
        // reversed AndroidX LinearLayoutManager anchors at the end edge, so a short list sits at
        // the bottom or right.
        int pos = horizontal ? getPaddingLeft() : getPaddingTop();
        int n = mHolders.size();
        for (int i = 0; i < n; i++) {
            View child = mHolders.get(reverse ? n - 1 - i : i).itemView;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            Rect o = offsets(child);
            int x, y;
            if (horizontal) {
                x = pos + lp.leftMargin + o.left;
                y = getPaddingTop() + lp.topMargin + o.top;
                pos = x + child.getMeasuredWidth() + lp.rightMargin + o.right;
            } else {
                x = getPaddingLeft() + lp.leftMargin + o.left;
                y = pos + lp.topMargin + o.top;
                pos = y + child.getMeasuredHeight() + lp.bottomMargin + o.bottom;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
        mExtent = pos + (horizontal ? getPaddingRight() : getPaddingBottom());
        scrollAlong(0);
    }

    /** Scrolls along the layout axis, kept within the laid-out items. */
    void scrollAlong(int delta) {
        boolean horizontal = isHorizontal();
        int max = Math.max(0, mExtent - (horizontal ? getWidth() : getHeight()));
        int value = Math.max(0, Math.min(max, (horizontal ? getScrollX() : getScrollY()) + delta));
        // AndroidX scrolls by moving its children and ignores scrollTo; this stub scrolls the view
        // itself, so getScrollX or getScrollY hold the offset and findChildViewUnder adds it back.
        scrollTo(horizontal ? value : 0, horizontal ? 0 : value);
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return isHorizontal() ? mExtent : getWidth();
    }

    @Override
    protected int computeVerticalScrollRange() {
        return isHorizontal() ? getHeight() : mExtent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : mDecorations) {
            decoration.onDraw(canvas, this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mActiveListener = null;
            mDragging = false;
            mDownX = mLastX = e.getX();
            mDownY = mLastY = e.getY();
        }
        for (OnItemTouchListener listener : mTouchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                mActiveListener = listener;
                return true;
            }
        }
        if (action == MotionEvent.ACTION_MOVE && !mDragging) {
            float d = isHorizontal() ? e.getX() - mDownX : e.getY() - mDownY;
            if (Math.abs(d) > mTouchSlop) {
                mDragging = true;
                mLastX = e.getX();
                mLastY = e.getY();
            }
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (mActiveListener != null) {
            mActiveListener.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mActiveListener = null;
            }
            return true;
        }
        if (action != MotionEvent.ACTION_DOWN) {
            for (OnItemTouchListener listener : mTouchListeners) {
                if (listener.onInterceptTouchEvent(this, e)) {
                    mActiveListener = listener;
                    return true;
                }
            }
        }
        if (action == MotionEvent.ACTION_MOVE) {
            scrollAlong((int) (isHorizontal() ? mLastX - e.getX() : mLastY - e.getY()));
            mLastX = e.getX();
            mLastY = e.getY();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mSnapHelper != null) {
            mSnapHelper.snap(this);
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener listener : mTouchListeners) {
            listener.onRequestDisallowInterceptTouchEvent(disallow);
        }
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /** The adapter's observable: b() = notifyChanged, c(start, count) = notifyItemRangeChanged. */
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }
    }

    public static class AdapterDataObservable {
        final ArrayList<RecyclerView> mViews = new ArrayList<>();

        public void b() {
            c(0, Integer.MAX_VALUE);
        }

        public void c(int positionStart, int itemCount) {
            for (RecyclerView view : new ArrayList<>(mViews)) {
                view.bindRange(positionStart, itemCount);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        /** The item view type. */
        public int f;
        int mPosition = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** getAdapterPosition */
        public final int f() {
            return mPosition;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }

        public void onDraw(Canvas c, RecyclerView parent) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
