// Stand-in for Volley's JsonObjectRequest: answers a JSONObject.
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class JsonObjectRequest extends Request<JSONObject> {

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.jsonBody = jsonRequest;
    }

    @Override
    public JSONObject parse(String text) throws Exception {
        return new JSONObject(text);
    }
}
