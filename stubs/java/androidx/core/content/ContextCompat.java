// Stand-in for AndroidX ContextCompat: getColor(context, id).
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
