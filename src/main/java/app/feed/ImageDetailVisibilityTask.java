package app.feed;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import veldevia.Inspirations.ImageDetailActivity;

public class ImageDetailVisibilityTask extends AdListener {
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
    public void onAdLoaded() {
        // activity.adView must be assigned before onAdLoaded() runs; otherwise this throws
        // NullPointerException.
        activity.adView.setVisibility(View.VISIBLE);
    }
}
