// Stand-in for Open Measurement's JSON helper: d puts a value under a key.
package md;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    public static void d(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // the key is left out
        }
    }
}
