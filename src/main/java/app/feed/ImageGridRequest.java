/*
 * Volley request for a JSON array. It sends no request body and replaces the default headers with
 * the map returned for the pair "User-Agent" and "gzip".
 */
package app.feed;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONArray;

import veldevia.Inspirations.ImageGridActivity;

public class ImageGridRequest extends com.android.volley.toolbox.JsonArrayRequest {

    public ImageGridRequest(ImageGridActivity imageGridActivity, int method, String url, JSONArray images,
                     Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        return com.google.android.gms.ads.identifier.a_2.a("User-Agent","gzip");
    }

}
