// Stand-in for the Crashlytics analytics proxy: keeps the events logged through it.
package com.google.firebase.crashlytics;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsDeferredProxy {
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    public static void b(AnalyticsDeferredProxy proxy, String name, Bundle params) {
        synchronized (proxy.events) {
            proxy.events.add(new Pair<>(name, params));
        }
    }
}
