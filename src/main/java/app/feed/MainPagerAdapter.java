/*
 * A BasePagerAdapter subclass whose constructor passes only the value 1 to the base class.
 */
package app.feed;

import adapters.BasePagerAdapter;
import veldevia.Inspirations.MainActivity;

public class MainPagerAdapter extends BasePagerAdapter {

    public MainPagerAdapter(final MainActivity ctx) {
        super(1);
    }
}
