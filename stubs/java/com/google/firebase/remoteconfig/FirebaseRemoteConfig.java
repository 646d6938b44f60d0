// Stand-in for FirebaseRemoteConfig: A/B testing (a), executor (b), fetched (c) and activated (d) config caches.
package com.google.firebase.remoteconfig;

import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public final FirebaseABTesting a;
    public final Executor b;
    public final ConfigCacheClient c;
    public final ConfigCacheClient d;

    public FirebaseRemoteConfig(FirebaseABTesting abt, Executor executor, ConfigCacheClient fetched,
            ConfigCacheClient activated) {
        a = abt;
        b = executor;
        c = fetched;
        d = activated;
    }

    /** Each experiment object becomes a map of its string values. */
    public static List<Map<String, String>> toExperimentInfoMaps(JSONArray experiments) throws JSONException {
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
