// Stand-in for AndroidX LinearLayoutManager: tells its RecyclerView to line items up horizontally or vertically.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    final int mOrientation;
    final boolean mReverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout);
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        // No orientation check, unlike AndroidX, which throws IllegalArgumentException for values
        // other than HORIZONTAL and VERTICAL.
        mOrientation = orientation;
        mReverseLayout = reverseLayout;
    }
}
