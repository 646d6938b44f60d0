// Stand-in for FirebaseRemoteConfig: A/B testing (a), executor (b), fetched (c) and activated (d) config caches.
package com.google.firebase.remoteconfig;

import com.google.firebase.abt.FirebaseABTesting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class a_2 {
    public final FirebaseABTesting a;
    public final Executor b;
    public final com.google.firebase.remoteconfig.internal.a_2 c;
    public final com.google.firebase.remoteconfig.internal.a_2 d;

    public a_2(FirebaseABTesting abt, Executor executor, com.google.firebase.remoteconfig.internal.a_2 fetched,
            com.google.firebase.remoteconfig.internal.a_2 activated) {
        a = abt;
        b = executor;
        c = fetched;
        d = activated;
    }

    /** Each experiment object becomes a map of its string values. */
    public static List<Map<String, String>> b(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject json = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
            list.add(map);
        }
        return list;
    }
}
