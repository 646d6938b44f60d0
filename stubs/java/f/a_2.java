// Stand-in for AppCompat AppCompatResources (obfuscated f.a_2): b(context, id) is getDrawable.
package f;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
