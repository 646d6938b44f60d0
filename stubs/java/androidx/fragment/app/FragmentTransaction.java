// Stand-in for AndroidX FragmentTransaction (built as the manager's BackStackRecord): doAddOp(...) records an add, commit() runs it.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentTransaction {
    static final int OP_ADD = 1;

    final FragmentManager mManager;
    final ArrayList<Object[]> mOps = new ArrayList<>();

    public FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd != OP_ADD) {
            throw new UnsupportedOperationException("Unknown fragment op " + opcmd);
        }
        mOps.add(new Object[]{containerViewId, fragment, tag});
    }

    public int commit() {
        // The adds run at once, where AndroidX schedules the commit to run later on the main
        // thread.
        for (Object[] op : mOps) {
            int id = (Integer) op[0];
            ViewGroup container = id == 0 ? null : (ViewGroup) mManager.mHost.findViewById(id);
            mManager.add((Fragment) op[1], container, (String) op[2], true);
        }
        mOps.clear();
        return -1;
    }
}
