/*
 * Makes a platform PreferenceActivity use an AppCompatDelegate. Content-view calls, the menu
 * inflater and options-menu invalidation go only to the delegate. Lifecycle and title callbacks
 * run the framework implementation and then forward to the delegate. The delegate is created on
 * first use by getDelegate() and kept in the public field for the rest of the activity's life, so
 * every forwarded call reaches the same instance.
 */
package app.feed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateImpl;

/**
 * PreferenceActivity that routes its lifecycle and content calls through a delegate
 */
public abstract class DelegatingPreferenceActivity extends PreferenceActivity {
    public AppCompatDelegate delegate;

    /**
     * Lazily builds the delegate with this activity as both context and window callback, so calls
     * made before onCreate still get the same instance.
     */
    public final AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this, null, null, this);
        }
        return delegate;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // Goes to the delegate instead of super, so added views land in the delegate's view
        // hierarchy.
        getDelegate().addContentView(view, params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view factory has to be installed before super.onCreate() inflates anything,
        // otherwise AppCompat widget substitution would not apply to views inflated there.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    /**
     * Forwarding the title keeps the delegate's action bar in step with the activity title.
     */
    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().setTitle(title);
    }

    @Override
    public void setContentView(int layoutResId) {
        // Content is set through the delegate rather than the framework, so the delegate's decor
        // wraps the layout.
        getDelegate().setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }
}
