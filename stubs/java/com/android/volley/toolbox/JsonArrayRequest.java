// Stand-in for Volley's JsonArrayRequest: answers a JSONArray.
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONArray;

public class JsonArrayRequest extends Request<JSONArray> {

    public JsonArrayRequest(int method, String url, JSONArray jsonRequest, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.jsonBody = jsonRequest;
    }

    @Override
    public JSONArray parse(String text) throws Exception {
        return new JSONArray(text);
    }
}
