// Stand-in for AndroidX FragmentManager: keeps a host's fragments, adds their views and moves them through the host's lifecycle.
package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    static final int CREATED = 1, ACTIVITY_CREATED = 2, RESUMED = 3;
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    final FragmentActivity mHost;
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    int mState = CREATED;

    FragmentManager(FragmentActivity host) {
        mHost = host;
    }

    public Fragment findFragmentById(int id) {
        for (Fragment f : mAdded) {
            if (f.mFragmentId == id) {
                return f;
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : mAdded) {
            if (tag != null && tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    void add(Fragment f, ViewGroup container, String tag, boolean addView) {
        f.mTag = tag;
        f.mHost = mHost;
        if (container != null && f.mFragmentId == 0) {
            f.mFragmentId = container.getId();
        }
        mAdded.add(f);
        f.onAttach(mHost);
        f.onCreate(null);
        f.mView = f.onCreateView(mHost.getLayoutInflater(), container, null);
        f.mState = CREATED;
        if (addView && container != null && f.mView != null) {
            container.addView(f.mView);
        }
        moveUp(f);
    }

    void remove(Fragment f) {
        mAdded.remove(f);
        if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) f.mView.getParent()).removeView(f.mView);
        }
        // Unlike AndroidX, no onPause, onStop or onDestroyView step comes first; the fragment goes
        // straight to onDestroy and onDetach.
        f.onDestroy();
        f.onDetach();
        f.mState = 0;
        f.mHost = null;
    }

    void moveUp(Fragment f) {
        if (mState >= ACTIVITY_CREATED && f.mState < ACTIVITY_CREATED) {
            f.mState = ACTIVITY_CREATED;
            f.onActivityCreated(null);
        }
        if (mState >= RESUMED && f.mState < RESUMED) {
            f.mState = RESUMED;
            f.onResume();
        }
    }

    void moveTo(int state) {
        mState = state;
        for (Fragment f : new ArrayList<>(mAdded)) {
            f.mState = Math.min(f.mState, state);
            moveUp(f);
        }
    }

    void destroy() {
        for (Fragment f : new ArrayList<>(mAdded)) {
            remove(f);
        }
    }

    /** Creates the fragment a layout's fragment tag names and returns its view for the layout. */
    View inflate(ViewGroup parent, Context context, AttributeSet attrs) {
        // AndroidX throws when a fragment tag has no android:id, no android:tag and no parent with
        // an id; this stub does not check.
        String name = attrs.getAttributeValue(ANDROID_NS, "name");
        if (name == null) {
            name = attrs.getAttributeValue(null, "class");
        }
        Fragment f;
        try {
            f = (Fragment) Class.forName(name, true, context.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + name, e);
        }
        f.mFragmentId = attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID);
        add(f, parent, attrs.getAttributeValue(ANDROID_NS, "tag"), false);
        if (f.mView != null && f.mFragmentId != View.NO_ID) {
            f.mView.setId(f.mFragmentId);
        }
        return f.mView;
    }
}
