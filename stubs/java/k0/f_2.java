// Stand-in for the resource helper the about page uses: loads a drawable or mipmap resource.
package k0;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class f_2 {
    public static Drawable b(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
