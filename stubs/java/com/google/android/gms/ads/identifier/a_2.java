// Stand-in for a merged Play services helper: a(key, value) makes a mutable map holding one entry.
package com.google.android.gms.ads.identifier;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public static Map<String, String> a(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
