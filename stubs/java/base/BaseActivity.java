// Stand-in for AppCompat AppCompatActivity: a FragmentActivity with a delegate (getDelegate), action bar (T) and up navigation (V).
package base;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    AppCompatDelegate mDelegate;

    public AppCompatDelegate getDelegate() {
        if (mDelegate == null) {
            mDelegate = new AppCompatDelegateImpl(this, null, null, this);
        }
        return mDelegate;
    }

    /** getSupportActionBar */
    public e.a_2 T() {
        return getDelegate().getSupportActionBar();
    }

    /** onSupportNavigateUp: goes to the parent activity named in the manifest. */
    public boolean V() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return V();
    }
}
