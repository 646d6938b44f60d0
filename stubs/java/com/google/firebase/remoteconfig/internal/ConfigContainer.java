// Stand-in for Remote Config's ConfigContainer: config values (a), fetch time and A/B experiments (d).
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject a;
    public final long fetchTimeMs;
    public final JSONArray d;

    public ConfigContainer(JSONObject configs, long fetchTimeMs, JSONArray abtExperiments) {
        a = configs;
        this.fetchTimeMs = fetchTimeMs;
        d = abtExperiments;
    }

    public String toString() {
        try {
            return new JSONObject().put("configs_key", a).put("fetch_time_key", fetchTimeMs).put("abt_experiments_key", d).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
