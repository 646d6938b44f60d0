/*
 * Reacts to page changes in the quotes pager. It updates the 1-based page indicator, asks the
 * activity for more quotes when the user moves forward onto the page 20 before the end, and shows
 * an interstitial on every 30th position unless ads are off or one is already pending.
 */
package app.feed;

import androidx.viewpager.widget.ViewPager;

import veldevia.Inspirations.QuotesActivity;

public class QuotesPageChangeListener implements ViewPager.OnPageChangeListener {
    public final QuotesActivity activity;

    public QuotesPageChangeListener(final QuotesActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.updatePageIndicator(position + 1);
        // Load more quotes when moving forward to 20 pages before the end
        if (activity.pageIndex < position && !activity.isLoading) {
            // Fires only on an exact match: with 100 pages, it fires on moving forward onto
            // position 80.
            if (position == activity.adapter.count - 20) {
                activity.loadQuotes();
            }
        }
        activity.pageIndex = position;

        if (position % 30 == 0 && !StoriesData.adFree && !activity.pendingFetch) {
            if (activity.interstitialAd != null) {
                activity.pendingFetch = true;
                activity.interstitialAd.show(activity);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
