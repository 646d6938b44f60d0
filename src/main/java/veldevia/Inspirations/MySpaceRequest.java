/*
 * Volley JSON-object request used with MySpaceFragment's holder; it is sent with no request body,
 * and its headers are whatever a_2.a builds from the strings "User-Agent" and "gzip".
 */
package veldevia.Inspirations;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

import com.android.volley.toolbox.JsonObjectRequest;

public class MySpaceRequest extends JsonObjectRequest {

    public MySpaceRequest(MySpaceFragment.MySpaceFragmentHolder owner,
                          int method, String url, JSONObject jsonRequest,
                          Response.Listener<JSONObject> listener,
                          Response.ErrorListener errorListener) {
        super(method,url,null, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Replaces Volley's default headers entirely with the map a_2.a returns for these two
        // strings.
        return com.google.android.gms.ads.identifier.a_2.a("User-Agent","gzip");
    }

}
