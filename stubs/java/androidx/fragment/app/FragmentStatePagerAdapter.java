// Stand-in for AndroidX FragmentStatePagerAdapter: each pager page is the fragment getItem returns.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentStatePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    final FragmentManager mFragmentManager;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        mFragmentManager.add(fragment, container, null, true);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // No saved state is kept for the removed fragment, unlike AndroidX, which restores it when
        // the page comes back.
        mFragmentManager.remove((Fragment) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).mView == view;
    }
}
