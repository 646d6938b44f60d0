/*
 * Keeps a reference to VideosActivity so that a loaded ad can reveal its adView; all other
 * AdListener callbacks keep the empty default behaviour.
 */
package app.feed;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import veldevia.Inspirations.VideosActivity;

/**
 * Makes the activity's adView visible whenever onAdLoaded is called.
 */
public class ShowVideosAction extends AdListener {
    public final VideosActivity activity;

    public ShowVideosAction(VideosActivity videosActivity) {
        activity = videosActivity;
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }
}
