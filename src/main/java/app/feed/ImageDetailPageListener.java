/*
 * Keeps the image detail screen's page counter in step with the ViewPager by writing the selected
 * page's one-based number above the total tile count.
 */
package app.feed;

import androidx.viewpager.widget.ViewPager;

import veldevia.Inspirations.ImageDetailActivity;

public class ImageDetailPageListener
        implements ViewPager.OnPageChangeListener {
    /**
     * The activity
     */
    public final ImageDetailActivity activity;

    /**
     * Reference to the activity to change the page number
     */
    public ImageDetailPageListener(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example: selecting position 2 with 10 tiles shows "3", a "---" line, then "10".
        activity.topDisplayArea.setText((position + 1) + "\n---\n" + StoriesData.imageTiles.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
