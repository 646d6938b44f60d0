// Stand-in for AndroidX FragmentActivity: an Activity that hosts fragments and drives their lifecycle from its own.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FragmentActivity extends Activity {
    final FragmentManager mFragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        return mFragments.inflate((ViewGroup) parent, context, attrs);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.moveTo(FragmentManager.ACTIVITY_CREATED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.moveTo(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Fragments get no onPause call here, unlike AndroidX; their state only drops, so the next
        // resume calls onResume again.
        mFragments.moveTo(FragmentManager.ACTIVITY_CREATED);
    }

    @Override
    protected void onDestroy() {
        mFragments.destroy();
        super.onDestroy();
    }
}
