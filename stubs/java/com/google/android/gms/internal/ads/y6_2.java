// Stand-in for the Mobile Ads settings manager: queued init listeners, lock, flags and a local ad service.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;

public class y6_2 {
    private static y6_2 instance;

    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public Service c;
    public boolean d;
    public boolean e;
    public k7.l_2 f = new k7.l_2(-1, -1, null, new ArrayList<>());
    public t8.rc0 g;

    public static y6_2 a() {
        synchronized (y6_2.class) {
            if (instance == null) instance = new y6_2();
            return instance;
        }
    }

    /** SDK version string. */
    public String b() {
        return "23.0.0";
    }

    public InitializationStatus c() {
        return new InitializationStatus(e);
    }

    public void d(Context context) {
        if (c == null) c = new Service();
    }

    /** The local ad service (a binder interface: its calls may throw RemoteException): initialising completes on the main looper and calls the listener. */
    public static class Service {
        private OnInitializationCompleteListener initListener;
        public ia_2 adapterCreator;

        public void c3(OnInitializationCompleteListener listener) throws android.os.RemoteException {
            initListener = listener;
        }

        public void P4(ia_2 creator) {
            adapterCreator = creator;
        }

        public void b() {
            t8.ym.b.post(() -> {
                if (initListener != null) initListener.onInitializationComplete(new InitializationStatus(true));
            });
        }

        public void b1(String appId, ObjectWrapper<?> context) {
        }
    }
}
