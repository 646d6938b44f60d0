// Stand-in for the Mobile Ads init-complete listener: marks the settings initialised and calls the queued listeners.
package t8;

import com.google.android.gms.internal.ads.y6_2;

import java.util.ArrayList;

public class qd_2 implements n7.c_2 {
    private final y6_2 settings;

    public qd_2(y6_2 settings) {
        this.settings = settings;
    }

    @Override
    public void a(n7.b_2 status) {
        ArrayList<n7.c_2> listeners;
        synchronized (settings.b) {
            settings.d = false;
            settings.e = true;
            listeners = new ArrayList<>(settings.a);
            settings.a.clear();
        }
        for (n7.c_2 listener : listeners) listener.a(settings.c());
    }
}
