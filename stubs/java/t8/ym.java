// Stand-in for the Mobile Ads main-thread handler.
package t8;

import android.os.Handler;
import android.os.Looper;

public class ym {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
