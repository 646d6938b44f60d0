// Stand-in for the Facebook SDK's CrashShieldHandler: an object whose code threw once is marked and skipped afterwards.
package com.facebook.internal.instrument.crashshield;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class CrashShieldHandler {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isObjectCrashing(Object o) {
        return crashing.contains(o);
    }

    public static void handleThrowable(Throwable t, Object o) {
        // Always marks the object, whereas the Facebook SDK does so only while crash shield is
        // enabled.
        crashing.add(o);
    }
}
