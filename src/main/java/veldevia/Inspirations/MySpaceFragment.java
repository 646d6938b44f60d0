/*
 * Personal-area fragment that switches between a signed-out warning and an overview of the user's
 * data. refreshContent checks the Firebase user. With no user it shows the warning and tells the
 * host. With data already in StoriesData it shows the overview. Otherwise it asks Firebase for an
 * ID token and, on success on the main thread, sends an uncached GET carrying that token through
 * the shared Volley queue, with the fragment and user handed to the request and its listeners
 * through a holder. onAttach requires the host to implement the interaction interface, and
 * onDetach drops it.
 */
package veldevia.Inspirations;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import java.util.Calendar;

import app.feed.EventTracker;
import app.feed.StoriesData;

public class MySpaceFragment extends Fragment
{
    /**
     * 31 words, indexed by the day of the month in onCreate.
     */
    private final static String[] WORDS =
        {
                    "inspired",
                        "self-reliant",
                    "strong-willed",
                        "patient",
                    "passionate",
                        "connected",
                    "self-confident",
                        "optimist",
                    "disciplined",
                        "kind",
                    "driven",
                        "believer",
                    "calm",
                        "dazzling",
                    "earnest",
                        "fabulous",
                    "generous",
                        "happy",
                    "beautiful",
                        "genius",
                    "genuine",
                        "graceful",
                    "honest",
                       "healthy",
                    "phenomenal",
                        "respectful",
                    "successful",
                        "truthful",
                    "brave",
                        "thankful",
                    "courageous"
        };
    public LinearLayout warningView;
    public LinearLayout overviewLayout;
    /**
     * Set in onAttach from the host activity and cleared in onDetach. It is read on root-view taps
     * and when no user is signed in.
     */
    public OnMySpaceInteractionListener listener;

    public MySpaceFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_space, container, false);

        warningView = rootView.findViewById(
                R.id.myspace_warning_view);
        overviewLayout = rootView.findViewById(
                R.id.myspace_overview_layout);

        // A tap anywhere on the fragment's root view is passed to the host.
        rootView.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View addButton)
                    {
                        listener.onViewClick();
                    }
                });

        // Runs on every view creation, so returning to the fragment checks sign-in and data again.
        refreshContent();

        return rootView;
    }

    public void refreshContent()
    {
        final FirebaseAuth mAuth = FirebaseAuth.getInstance();

        FirebaseUser user = mAuth.f;

        if(user == null) {
            overviewLayout.setVisibility(View.GONE);
            warningView.setVisibility(View.VISIBLE);
            // refreshContent is public and can run after onDetach has cleared the listener, so the
            // host is told only while the fragment is attached.
            if(listener != null)
                listener.onSignedOut();
        }
        else {
            // Data already loaded into StoriesData is reused, so no request is made.
            if(StoriesData.mySpaceData != null) {
                warningView.setVisibility(View.GONE);
                overviewLayout.setVisibility(View.VISIBLE);

                user.getDisplayName();
            }
            else {
                Task<GetTokenResult> task = FirebaseAuth.getInstance(user.n0()).k(user, false);

                // Only success is handled here. The callback runs on the main thread, so the
                // request is built and queued there.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                        new OnSuccessListener() {
                            @Override
                            public void onSuccess(Object result) {
                                String idToken = ((GetTokenResult) result).getToken();
                                // The request and both of its listeners are separate classes, and
                                // the holder gives all three the same fragment and user.
                                MySpaceFragmentHolder owner = new MySpaceFragmentHolder(MySpaceFragment.this, user);

                                // Creating the request
                                Request jsonObjectRequest = new MySpaceRequest(
                                        owner,
                                        Request.Method.GET,
                                        "https://quotes-backend.example/api/mydata?token=" + idToken,
                                        null,
                                        new MySpaceResponseListener(owner),
                                        new MySpaceErrorListener(owner));

                                // Disable caching and add the request to the request queue
                                jsonObjectRequest.setShouldCache(false);
                                // The request goes on the queue owned by the shared EventTracker
                                // instance for the fragment's context.
                                EventTracker.getInstance(getContext())
                                        .getRequestQueue()
                                        .add(jsonObjectRequest);
                            }
                        });
            }
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // The day of the month is 1 to 31, so modulo 31 gives indices 1 to 30, with day 31
        // wrapping to index 0.
        int n = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) % WORDS.length;
        String word = WORDS[n];
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails at attach time with a
        // RuntimeException, rather than later on a tap.
        if (context instanceof OnMySpaceInteractionListener) {
            listener = (OnMySpaceInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    /**
     * Callbacks to the host: a tap anywhere on the fragment, and a sign-in check that found no
     * user.
     */
    public interface OnMySpaceInteractionListener
    {
        void onViewClick();
        void onSignedOut();
    }

    /**
     * Hands the fragment and the signed-in user to the request and its listeners.
     */
    public static final class MySpaceFragmentHolder {
        public final MySpaceFragment fragment;
        public final FirebaseUser user;

        public MySpaceFragmentHolder(MySpaceFragment fragment, FirebaseUser user) {
            this.fragment = fragment;
            this.user = user;
        }
    }
}
