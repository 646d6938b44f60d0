package app.feed;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import veldevia.Inspirations.StoriesActivity;

public class StoriesVisibilityTask extends AdListener {
    /**
     * Reference to the Activity
     */
    public final StoriesActivity activity;

    /**
     * Initialize members
     *
     * @param activity References to the {@link #activity}
     */
    public StoriesVisibilityTask(StoriesActivity activity) {
        this.activity = activity;
    }

    /**
     * Reveals the activity's ad view
     */
    @Override
    public void onAdLoaded() {
        // activity.adView must be assigned before onAdLoaded() runs, or this throws NullPointerException.
        activity.adView.setVisibility(View.VISIBLE);
    }
}
