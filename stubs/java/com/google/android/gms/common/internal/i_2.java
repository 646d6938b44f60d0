// Stand-in for Play services Preconditions: empty and null checks.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class i_2 {
    /** checkNotEmpty. */
    public static String e(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    /** checkNotNull with a message. */
    public static <T> T i(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }
}
