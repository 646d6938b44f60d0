// Stand-in for AndroidX FragmentStatePagerAdapter (obfuscated f0_2): each pager page is the fragment getItem returns.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class f0_2 extends l1.a_2 {
    final FragmentManager mFragmentManager;

    public f0_2(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object e(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        mFragmentManager.add(fragment, container, null, true);
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        mFragmentManager.remove((Fragment) object);
    }

    @Override
    public boolean f(View view, Object object) {
        return ((Fragment) object).mView == view;
    }
}
