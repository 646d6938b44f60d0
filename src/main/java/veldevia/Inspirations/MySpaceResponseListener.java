/*
 * Handles a successful MySpace response: Gson maps the JSON into MySpaceData, which is kept in the
 * shared static StoriesData.mySpaceData; the fragment then swaps its warning view for the overview
 * layout, and its listener, if set, is told onSignedOut, the same call the error path makes.
 */
package veldevia.Inspirations;

import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;

import model.MySpaceData;

import org.json.JSONObject;

import app.feed.StoriesData;

public class MySpaceResponseListener implements Response.Listener<JSONObject> {
    public final MySpaceFragment.MySpaceFragmentHolder owner;
    public MySpaceResponseListener(MySpaceFragment.MySpaceFragmentHolder owner){
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The JSONObject goes through toString because Gson reads text; fields missing from the
        // JSON keep MySpaceData's defaults.
        StoriesData.mySpaceData = new Gson().fromJson(response.toString(), MySpaceData.class);
        this.owner.fragment.warningView.setVisibility(View.GONE);
        this.owner.fragment.overviewLayout.setVisibility(View.VISIBLE);
        this.owner.user.getDisplayName();
        MySpaceFragment.OnMySpaceInteractionListener listener =
                this.owner.fragment.listener;
        if(listener != null) listener.onSignedOut();
    }

}
