// Stand-in for AndroidX ViewCompat: its per-view animator table.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static WeakHashMap<View, ViewPropertyAnimatorCompat> sViewPropertyAnimatorMap = new WeakHashMap<>();
}
