package app.feed;

import java.util.Map;

import org.json.JSONArray;

import veldevia.Inspirations.StoriesActivity;

/**
 * JSON array request that sends a fixed User-Agent header
 */
public class StoriesRequest extends com.android.volley.toolbox.JsonArrayRequest {

    /**
     * Initialize members
     *
     * @param activity The activity from which the request is called
     * @param method The request method (GET or POST)
     * @param url The URL string
     * @param parameters Not used; the request is sent without a body
     * @param listener Success Listener to provide a callback on successful response
     * @param errorListener Error Listener to provide a callback on erroneous response
     */
    public StoriesRequest(StoriesActivity activity, int method, String url, JSONArray parameters,
            com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        // A null body is passed whatever the parameters hold, so a POST sends no content and only
        // the URL carries data.
        super(method, url, null, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        return com.google.android.gms.ads.identifier.a_2.a("User-Agent", "gzip");
    }
}
