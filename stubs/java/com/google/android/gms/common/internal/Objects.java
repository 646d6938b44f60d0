// Stand-in for Play services Objects.equal: null-safe equality.
package com.google.android.gms.common.internal;

public final class Objects {
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
