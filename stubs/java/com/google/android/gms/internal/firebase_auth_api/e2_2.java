// Stand-in for a Guava-style Splitter: c splits a text into its parts.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.List;

public final class e2_2 {
    public final v_2 strategy;

    public e2_2(v_2 strategy) {
        this.strategy = strategy;
    }

    public List<String> c(CharSequence text) {
        return strategy.split(text);
    }
}
