package app.feed;

import android.view.View;

import veldevia.Inspirations.VideosActivity;

/**
 * Makes the activity's adView visible whenever e is called.
 */
public class ShowVideosAction extends k7.a_2 {
    public final VideosActivity activity;

    public ShowVideosAction(VideosActivity videosActivity) {
        activity = videosActivity;
    }

    @Override
    public void e() {
        activity.adView.setVisibility(View.VISIBLE);
    }
}
