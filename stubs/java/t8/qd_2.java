// Stand-in for the Mobile Ads init-complete listener: marks the settings initialised and calls the queued listeners.
package t8;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.y6_2;

import java.util.ArrayList;

public class qd_2 implements OnInitializationCompleteListener {
    private final y6_2 settings;

    public qd_2(y6_2 settings) {
        this.settings = settings;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (settings.b) {
            settings.d = false;
            settings.e = true;
            listeners = new ArrayList<>(settings.a);
            settings.a.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) listener.onInitializationComplete(settings.c());
    }
}
