// Stand-in for the Mobile Ads rewarded-ad load callback wrapper: hands the loaded ad to the app's callback.
package t8;

import com.google.android.gms.internal.ads.qd_2;

public class sl {
    private final x7.c_2 callback;
    private final qd_2 loader;

    public sl(x7.c_2 callback, qd_2 loader) {
        this.callback = callback;
        this.loader = loader;
    }

    public void a() {
        callback.b(new x7.b_2());
    }
}
