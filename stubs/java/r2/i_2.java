// Stand-in for Volley's JsonObjectRequest under its obfuscated name: answers a JSONObject.
package r2;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class i_2 extends Request<JSONObject> {

    public i_2(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.jsonBody = jsonRequest;
    }

    @Override
    public JSONObject parse(String text) throws Exception {
        return new JSONObject(text);
    }
}
