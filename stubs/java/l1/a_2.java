// Stand-in for AndroidX PagerAdapter (obfuscated l1.a_2): supplies the pages a ViewPager shows.
package l1;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;

    final DataSetObservable mObservable = new DataSetObservable();

    /** destroyItem */
    public abstract void a(ViewGroup container, int position, Object object);

    /** getCount */
    public abstract int c();

    /** getItemPosition */
    public int d(Object object) {
        return POSITION_UNCHANGED;
    }

    /** instantiateItem */
    public abstract Object e(ViewGroup container, int position);

    /** isViewFromObject */
    public abstract boolean f(View view, Object object);

    /** notifyDataSetChanged */
    public void g() {
        mObservable.notifyChanged();
    }

    /** saveState */
    public Parcelable i() {
        return null;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }
}
