// Stand-in for AndroidX PagerAdapter: supplies the pages a ViewPager shows.
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;

    final DataSetObservable mObservable = new DataSetObservable();

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract int getCount();

    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    /**
     * Abstract here, so every adapter must override it; in AndroidX this method has a default that
     * ends in an UnsupportedOperationException.
     */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract boolean isViewFromObject(View view, Object object);

    public void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }

    public Parcelable saveState() {
        return null;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }
}
