/*
 * Serves MainActivity both as the pull-to-refresh callback, which reloads the overview, and as a
 * Volley error callback, which ends the refresh spinner and reports the failure.
 */
package app.feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

import veldevia.Inspirations.MainActivity;
import veldevia.Inspirations.R;

public final class RefreshErrorListener implements SwipeRefreshLayout.h_2, Response.ErrorListener {
    public final MainActivity activity;

    public RefreshErrorListener(MainActivity mainActivity, int kind) {
        this.activity = mainActivity;
    }

    /**
     * Pull to refresh (the kind 0 listener) fetches the overview again.
     */
    @Override
    public void a() {
        activity.loadOverview();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        MainActivity mainActivity = activity;
        // The spinner is stopped first so it does not keep running after a failed load. The
        // snackbar is anchored on bottomDummyLayout.
        mainActivity.swipeRefresh.setRefreshing(false);
        Snackbar.make(mainActivity.bottomDummyLayout, R.string.connection_error_short, Snackbar.LENGTH_LONG).show();
    }
}
