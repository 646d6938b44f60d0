// Stand-in for an AndroidX SnapHelper (obfuscated s_2): after a drag, brings the item nearest the middle to the middle.
package androidx.recyclerview.widget;

import android.view.View;

public class s_2 {
    /** attachToRecyclerView */
    public void a(RecyclerView recyclerView) {
        // Only records this helper; AndroidX also sets scroll and fling listeners on the
        // RecyclerView and snaps at once.
        recyclerView.mSnapHelper = this;
    }

    void snap(RecyclerView rv) {
        boolean horizontal = rv.isHorizontal();
        int middle = horizontal ? rv.getScrollX() + rv.getWidth() / 2 : rv.getScrollY() + rv.getHeight() / 2;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            int distance = (horizontal ? (child.getLeft() + child.getRight()) / 2 : (child.getTop() + child.getBottom()) / 2) - middle;
            if (Math.abs(distance) < Math.abs(best)) {
                best = distance;
            }
        }
        if (best != Integer.MAX_VALUE) {
            rv.scrollAlong(best);
        }
    }
}
