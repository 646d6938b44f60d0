/*
 * Mirrors this ConstraintHelper's own visibility and elevation onto views in its parent
 * ConstraintLayout. Layout attributes read in init decide which of the two is mirrored.
 * onAttachedToWindow applies them once the parent is known, and later setVisibility or
 * setElevation calls hand the parent to f. init must run before attachment, because the two flags
 * it sets gate all copying on attach.
 */
package auth;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ReferenceViewHelper extends ConstraintHelper {

    public boolean applyVisibility;
    public boolean applyElevation;

    public ReferenceViewHelper(Context context) {
        super(context);
    }

    @Override
    public void g(ConstraintLayout container) {
        // Layout passes simply forward the container to f.
        f(container);
    }

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        // Helpers built in code get no attribute set, so both flags stay false and attaching
        // copies nothing.
        if(attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, VisibilityStyleable.styleableAttrs);
            int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if(attr == 6) { // visibility
                    this.applyVisibility = true;
                }else if(attr == 22) { //elevation
                    this.applyElevation = true;
                }
            }
            // The TypedArray is recycled after the loop so the framework can reuse it.
            a.recycle();
        }
    }

    // Passes this helper's visibility and elevation on to the referenced views.
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            if(parent instanceof ConstraintLayout) {
                ConstraintLayout container = (ConstraintLayout)parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                for(int i = 0; i < p; i++) {
                    View view = container.d(o[i]);
                    if(view != null) {
                        if(this.applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to each view's current translationZ rather than
                        // replacing it, and only when positive; e.g. translationZ 2 with elevation
                        // 4 becomes 6.
                        if(this.applyElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        // super runs first so the new value is already stored when f is called with the parent;
        // without a ConstraintLayout parent nothing further happens.
        super.setElevation(elevation);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            f((ConstraintLayout)parent);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            f((ConstraintLayout)parent);
        }
    }
}
