// Stand-in for Glide's Util under its obfuscated name.
package x4;

import android.os.Looper;

public class j_2 {

    /** isOnBackgroundThread */
    public static boolean h() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
