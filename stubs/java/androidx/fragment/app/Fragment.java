// Stand-in for AndroidX Fragment: a part of a FragmentActivity's screen with its own view and lifecycle callbacks.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public boolean mCalled;
    FragmentActivity mHost;
    View mView;
    int mFragmentId;
    String mTag;
    int mState;
    Bundle mArguments;
    boolean mHasMenu;
    boolean mRetainInstance;
    FragmentManager mChildFragmentManager;

    public void onAttach(Context context) {
        mCalled = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
    }

    public void onDetach() {
        mCalled = true;
    }

    public void setRetainInstance(boolean retain) {
        mRetainInstance = retain;
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        mHasMenu = hasMenu;
        if (mHost != null) {
            mHost.invalidateOptionsMenu();
        }
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(mHost);
        }
        return mChildFragmentManager;
    }

    public final boolean isVisible() {
        return mHost != null && mView != null && mView.getWindowToken() != null
                && mView.getVisibility() == View.VISIBLE;
    }

    public final Resources getResources() {
        // With no host this throws NullPointerException, where AndroidX throws
        // IllegalStateException for a fragment not attached to a context.
        return mHost.getResources();
    }

    public void startActivity(Intent intent, Bundle options) {
        mHost.startActivity(intent, options);
    }
}
