package app.feed;

import android.view.View;

import ads.AdEventListener;
import veldevia.Inspirations.QuotesActivity;

public class QuotesAdListener extends AdEventListener {
    public final QuotesActivity activity;

    public QuotesAdListener(final QuotesActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onAdLoaded() {
        // The banner view is made visible only once an ad has loaded into it.
        activity.adView.setVisibility(View.VISIBLE);
    }
}
