package app.feed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * PreferenceActivity that routes its lifecycle and content calls through a delegate
 */
public abstract class DelegatingPreferenceActivity extends PreferenceActivity {
    /**
     * getDelegate() creates this lazily and reuses it for the life of the activity.
     */
    public e.l_2 delegate;

    public final e.l_2 getDelegate() {
        if (delegate == null) {
            delegate = new e.m_2(this, null, null, this);
        }
        return delegate;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().c(view, params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().h();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().k();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().l(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both delegate calls run before super.onCreate, so they come before the framework's own
        // creation work.
        getDelegate().j();
        getDelegate().m(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Teardown and later lifecycle calls go to super first and then to the delegate, the
        // reverse of onCreate.
        super.onDestroy();
        getDelegate().n();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().o(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        getDelegate().p();
    }

    @Override
    public void onStop() {
        super.onStop();
        getDelegate().s();
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().A(title);
    }

    @Override
    public void setContentView(int layoutResId) {
        // Content calls go only to the delegate; super is never called for them.
        getDelegate().v(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().w(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().x(view, params);
    }
}
