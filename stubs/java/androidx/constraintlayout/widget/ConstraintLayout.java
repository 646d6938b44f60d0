// Stand-in for AndroidX ConstraintLayout: without constraints children sit at the top left, as in a FrameLayout; helpers are updated before each layout.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** getViewById */
    public View d(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ConstraintHelper) {
                ((ConstraintHelper) getChildAt(i)).g(this);
            }
        }
        super.onLayout(changed, left, top, right, bottom);
    }
}
