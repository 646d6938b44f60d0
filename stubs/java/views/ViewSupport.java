// Stand-in for AndroidX ViewCompat: its per-view animator table.
package views;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static WeakHashMap<View, ViewAnimation> animations = new WeakHashMap<>();
}
