package app.feed;

import android.view.View;

import veldevia.Inspirations.StoriesActivity;

public class StoriesVisibilityTask extends k7.a_2 {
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
    public void e() {
        // activity.adView must be assigned before e() runs, or this throws NullPointerException.
        activity.adView.setVisibility(View.VISIBLE);
    }
}
