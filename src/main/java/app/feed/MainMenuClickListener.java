/*
 * Handles the main popup menu by matching the tapped item's title against string resources. Sign
 * in, sign out, follow and rate each start an action on MainActivity or the platform. Sign-out
 * runs the Google sign-in and credentials sign-outs, waits for both together, and then lets
 * TaskDispatcher and OverviewLoadListener finish the flow.
 */
package app.feed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.facebook.login.LoginManager;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.util.GoogleApiUtils;
import com.firebase.ui.auth.util.data.ProviderAvailability;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.CredentialsApi;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.Objects;

import app.billing.TaskDispatcher;

import veldevia.Inspirations.MainActivity;
import veldevia.Inspirations.R;

public final class MainMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MainActivity mainActivity = activity;
        // Titles are compared as text, so an item matches only when its title equals the label
        // resolved in the current locale.
        String title = menuItem.getTitle().toString();
        if (title.equals(mainActivity.getString(R.string.sign_in_label))) {
            mainActivity.startSignIn();
        }

        else if (title.equals(mainActivity.getString(R.string.sign_out_label))) {
            AuthUI authUI = AuthUI.getInstance(FirebaseApp.getInstance());
            GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
            int minVersion = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            // A status of 0 means Play services are usable at the library's own version code or
            // newer.
            boolean playServicesAvailable = availability.isGooglePlayServicesAvailable(mainActivity, minVersion) == 0;
            if (!playServicesAvailable) {
                Log.w("AuthUI", "Google Play services not available during signOut");
            }
            Task clientTask;
            // When Play services are available, the credentials client enqueues a call whose
            // pending result is turned into a Task. Otherwise an already completed task with a
            // null result is used, and sign-out still proceeds.
            if (playServicesAvailable) {
                GoogleApi client = GoogleApiUtils.getCredentialsClient(mainActivity);
                CredentialsApi api = Auth.CredentialsApi;
                GoogleApiClient apiClient = client.asGoogleApiClient();
                Objects.requireNonNull((w8.e_2) api);
                com.google.android.gms.common.internal.i_2.i(apiClient, "client must not be null");
                clientTask = PendingResultUtil.toVoidTask(apiClient.enqueue(new com.google.android.gms.internal.auth_api.d_2(apiClient)));
            } else {
                clientTask = Tasks.forResult(null);
            }
            clientTask.continueWith(z5.a_2.o);
            Task[] signOutTasks = new Task[2];
            // The LoginManager call runs only when ProviderAvailability.IS_FACEBOOK_AVAILABLE is true.
            if (ProviderAvailability.IS_FACEBOOK_AVAILABLE) {
                LoginManager.getInstance().logOut();
            }
            // Availability is checked again here. If Play services are missing, an already
            // completed task replaces the GoogleSignIn sign-out.
            signOutTasks[0] = availability.isGooglePlayServicesAvailable(mainActivity, minVersion) == 0
                    ? GoogleSignIn.getClient(mainActivity, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
                    : Tasks.forResult(null);
            signOutTasks[1] = clientTask;
            // continueWith runs once both tasks have finished, whether they succeeded or failed.
            // TaskDispatcher then runs with authUI, and OverviewLoadListener of kind 0 receives
            // the outcome.
            Tasks.whenAll(signOutTasks).continueWith(new TaskDispatcher(authUI)).addOnCompleteListener(new OverviewLoadListener(mainActivity, 0));
        }

        else if (title.equals(mainActivity.getString(R.string.follow_us))) {
            // Opens a fixed URL in whichever app handles ACTION_VIEW.
            mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/_u/example_user")));
        }
        else if (title.equals(mainActivity.getString(R.string.rate_us))) {
            mainActivity.showRatingPage(null);
        }
        // Returns true for every item, matched or not, so the click is always reported as handled.
        return true;
    }
}
