/*
 * Turns any Volley failure of the MySpace request into a signed-out notice: the fragment's
 * listener, when one is set, gets onSignedOut, and nothing else happens.
 */
package veldevia.Inspirations;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MySpaceErrorListener implements Response.ErrorListener {
    public final MySpaceFragment.MySpaceFragmentHolder owner;
    public MySpaceErrorListener(MySpaceFragment.MySpaceFragmentHolder owner){
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MySpaceFragment.OnMySpaceInteractionListener listener =
                this.owner.fragment.listener;
        if(listener != null) listener.onSignedOut();
    }
}
