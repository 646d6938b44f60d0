// Stand-in for the Mobile Ads runnable that calls an init listener with the current status.
package p2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.y6_2;

public class m_2 implements Runnable {
    private final y6_2 settings;
    private final OnInitializationCompleteListener listener;

    public m_2(y6_2 settings, OnInitializationCompleteListener listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(settings.c());
    }
}
