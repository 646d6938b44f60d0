/*
 * Static helpers for Material shape drawables: choosing a corner treatment by number, pushing a
 * view's elevation into its MaterialShapeDrawable background, and summing ancestor elevations into
 * the drawable's parentElevation. Both elevation setters write into the drawable's state object
 * and call refreshElevation only when the stored value changes. findMatchingStep maps an ordinal
 * to a step number from 1 to 5.
 */
package app.helpers;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

public class ViewElevationUtils {
    /**
     * Type 1 gives CutCornerTreatment. 0 and every other value give RoundedCornerTreatment.
     */
    public static CornerTreatment createShapeModel(int type) {
        if (type == 0) {
            return new RoundedCornerTreatment();
        }
        if (type != 1) {
            return new RoundedCornerTreatment();
        }
        return new CutCornerTreatment();
    }

    /**
     * Views whose background is not a MaterialShapeDrawable are left alone. The value is compared
     * exactly, so repeated calls with the same elevation do nothing.
     */
    public static void setBackgroundElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable drawable = (MaterialShapeDrawable) background;
            MaterialShapeDrawable.MaterialShapeDrawableState state = drawable.state;
            if (state.elevation != elevation) {
                state.elevation = elevation;
                drawable.refreshElevation();
            }
        }
    }

    /**
     * Runs only when the drawable has an enabled elevation overlay. Elevation is summed over every
     * ancestor that is a View, stopping at the first parent that is not.
     */
    public static void updateParentElevation(View view, MaterialShapeDrawable drawable) {
        ElevationOverlayProvider overlay = drawable.state.elevationOverlay;
        if (overlay != null && overlay.enabled) {
            float parentElevation = 0.0f;
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                WeakHashMap<View, ViewPropertyAnimatorCompat> animations = ViewCompat.sViewPropertyAnimatorMap;
                parentElevation += parentView.getElevation();
            }
            MaterialShapeDrawable.MaterialShapeDrawableState state = drawable.state;
            if (state.parentElevation != parentElevation) {
                state.parentElevation = parentElevation;
                drawable.refreshElevation();
            }
        }
    }

    /**
     * Returns ordinal + 1 for ordinals 0 to 4, and 1 for any other ordinal.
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
