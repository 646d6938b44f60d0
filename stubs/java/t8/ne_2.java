// Stand-in for the Mobile Ads flag registry: j3 is the init-functionality flag; values are the defaults.
package t8;

import android.content.Context;

public class ne_2 {
    public static final ie_2<Boolean> j3 = new ie_2<>("gads:init:init_functionality:enabled", true);

    public static void a(Context context) {
    }

    public <T> T a(ie_2<T> flag) {
        return flag.defaultValue;
    }
}
