// Stand-in for Volley's JsonArrayRequest under its obfuscated name: answers a JSONArray.
package r2;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONArray;

public class h_2 extends Request<JSONArray> {

    public h_2(int method, String url, JSONArray jsonRequest, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.jsonBody = jsonRequest;
    }

    @Override
    public JSONArray parse(String text) throws Exception {
        return new JSONArray(text);
    }
}
