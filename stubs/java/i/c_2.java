// Stand-in for AppCompat ContextThemeWrapper (obfuscated i.c_2): a context with the given theme.
package i;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class c_2 extends ContextThemeWrapper {
    public c_2(Context base, int themeResId) {
        super(base, themeResId);
    }
}
