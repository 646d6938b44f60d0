// Stand-in for AndroidX BackStackRecord (obfuscated b_2): a fragment transaction; e(...) records an add, j() commits it.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;

public class b_2 {
    static final int OP_ADD = 1;

    final FragmentManager mManager;
    final ArrayList<Object[]> mOps = new ArrayList<>();

    public b_2(FragmentManager manager) {
        mManager = manager;
    }

    public void e(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd != OP_ADD) {
            throw new UnsupportedOperationException("Unknown fragment op " + opcmd);
        }
        mOps.add(new Object[]{containerViewId, fragment, tag});
    }

    /** commit */
    public int j() {
        for (Object[] op : mOps) {
            int id = (Integer) op[0];
            ViewGroup container = id == 0 ? null : (ViewGroup) mManager.mHost.findViewById(id);
            mManager.add((Fragment) op[1], container, (String) op[2], true);
        }
        mOps.clear();
        return -1;
    }
}
