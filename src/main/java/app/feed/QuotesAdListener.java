/*
 * Makes the quotes activity's ad view visible only after an ad has finished loading.
 */
package app.feed;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import veldevia.Inspirations.QuotesActivity;

public class QuotesAdListener extends AdListener {
    public final QuotesActivity activity;

    public QuotesAdListener(final QuotesActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }
}
