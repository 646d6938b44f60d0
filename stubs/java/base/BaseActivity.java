// Stand-in for AppCompat AppCompatActivity: a FragmentActivity with a delegate (S), action bar (T), fragment manager (P) and up navigation (V).
package base;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class BaseActivity extends FragmentActivity {
    e.l_2 mDelegate;

    /** getDelegate */
    public e.l_2 S() {
        if (mDelegate == null) {
            mDelegate = new e.m_2(this, null, null, this);
        }
        return mDelegate;
    }

    /** getSupportActionBar */
    public e.a_2 T() {
        return S().getSupportActionBar();
    }

    /** getSupportFragmentManager */
    public FragmentManager P() {
        return getSupportFragmentManager();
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
