// Stand-in for AndroidX ContextCompat (obfuscated b0.a_2): b(context, id) is getColor.
package b0;

import android.content.Context;

public final class a_2 {
    public static int b(Context context, int id) {
        return context.getColor(id);
    }
}
