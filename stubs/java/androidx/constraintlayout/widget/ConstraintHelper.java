// Stand-in for AndroidX ConstraintHelper: an invisible view that refers to sibling views by the ids in its constraint_referenced_ids attribute.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class ConstraintHelper extends View {
    /** The referenced view ids (o) and their count (p). */
    public int[] o = new int[32];
    public int p;

    public ConstraintHelper(Context context) {
        super(context);
        init(null);
    }

    public void init(AttributeSet attrs) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("constraint_referenced_ids".equals(attrs.getAttributeName(i))) {
                for (String name : attrs.getAttributeValue(i).split(",")) {
                    int id = getResources().getIdentifier(name.trim(), "id", getContext().getPackageName());
                    // Ids beyond 32 are dropped, unlike ConstraintLayout's helper, which grows its
                    // array.
                    if (id != 0 && p < o.length) {
                        o[p++] = id;
                    }
                }
            }
        }
    }

    /** Runs before the container lays out its children. */
    public void g(ConstraintLayout container) {
    }

    /** Passes this helper's visibility and elevation on to the referenced views. */
    public void f(ConstraintLayout container) {
        for (int i = 0; i < p; i++) {
            View view = container.d(o[i]);
            if (view != null) {
                view.setVisibility(getVisibility());
                if (getElevation() > 0) {
                    view.setTranslationZ(view.getTranslationZ() + getElevation());
                }
            }
        }
    }
}
