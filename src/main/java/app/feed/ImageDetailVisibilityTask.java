package app.feed;

import android.view.View;

import veldevia.Inspirations.ImageDetailActivity;

public class ImageDetailVisibilityTask extends k7.a_2 {
    /**
     * Reference to the Activity
     */
    public final ImageDetailActivity activity;

    /**
     * Initialize members
     *
     * @param activity References to the {@link #activity}
     */
    public ImageDetailVisibilityTask(ImageDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Reveals the activity's ad view
     */
    @Override
    public void e() {
        // activity.adView must be assigned before e() runs; otherwise this throws
        // NullPointerException.
        activity.adView.setVisibility(View.VISIBLE);
    }
}
