// Stand-in for AppCompat AppCompatResources: getDrawable(context, id).
package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {
    /**
     * Goes straight to Context.getDrawable, while AppCompat's version can also load vector
     * drawables on older API levels.
     */
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
