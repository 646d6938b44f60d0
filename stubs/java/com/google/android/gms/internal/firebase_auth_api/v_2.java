// Stand-in for a Guava-style split strategy: cuts where the matcher finds a separator.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.ArrayList;
import java.util.List;

import matching.SeparatorMatcher;

public final class v_2 {
    public final SeparatorMatcher matcher;

    public v_2(SeparatorMatcher matcher) {
        this.matcher = matcher;
    }

    List<String> split(CharSequence text) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (matcher.matches(text.charAt(i))) {
                parts.add(text.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }
}
