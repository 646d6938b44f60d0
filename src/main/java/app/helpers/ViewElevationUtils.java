package app.helpers;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import java.util.WeakHashMap;

import views.ViewAnimation;
import views.ViewSupport;

public class ViewElevationUtils {
    /**
     * Type 1 gives VariantShapeModel. 0 and every other value give StandardShapeModel.
     */
    public static shapes.ShapeModel createShapeModel(int type) {
        if (type == 0) {
            return new drawables.StandardShapeModel();
        }
        if (type != 1) {
            return new drawables.StandardShapeModel();
        }
        return new drawables.VariantShapeModel();
    }

    public static void setBackgroundElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof drawables.ShapeBackgroundDrawable) {
            drawables.ShapeBackgroundDrawable drawable = (drawables.ShapeBackgroundDrawable) background;
            drawables.ShapeBackgroundDrawable.DrawableState state = drawable.state;
            // refreshElevation runs only when the value actually changes.
            if (state.elevation != elevation) {
                state.elevation = elevation;
                drawable.refreshElevation();
            }
        }
    }

    public static void updateParentElevation(View view, drawables.ShapeBackgroundDrawable drawable) {
        overlays.ElevationOverlay overlay = drawable.state.elevationOverlay;
        // Nothing happens unless the drawable has an enabled elevation overlay.
        if (overlay != null && overlay.enabled) {
            float parentElevation = 0.0f;
            // Adds up getElevation of every View ancestor and stops at the first parent that is
            // not a View.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                WeakHashMap<View, ViewAnimation> animations = ViewSupport.animations;
                parentElevation += parentView.getElevation();
            }
            drawables.ShapeBackgroundDrawable.DrawableState state = drawable.state;
            if (state.parentElevation != parentElevation) {
                state.parentElevation = parentElevation;
                drawable.refreshElevation();
            }
        }
    }

    /**
     * Returns the step whose value minus one equals ordinal, so 0..4 map to 1..5. Any other
     * ordinal gives 1.
     */
    public static int findMatchingStep(int ordinal) {
        int[] steps = {1, 2, 3, 4, 5};
        for (int index = 0; index < 5; index++) {
            int step = steps[index];
            int stepOrdinal = step - 1;
            if (step != 0) {
                if (stepOrdinal == ordinal) {
                    return step;
                }
            } else {
                throw null;
            }
        }
        return 1;
    }
}
