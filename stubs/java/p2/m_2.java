// Stand-in for the Mobile Ads runnable that calls an init listener with the current status.
package p2;

import com.google.android.gms.internal.ads.y6_2;

public class m_2 implements Runnable {
    private final y6_2 settings;
    private final n7.c_2 listener;

    public m_2(y6_2 settings, n7.c_2 listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(settings.c());
    }
}
