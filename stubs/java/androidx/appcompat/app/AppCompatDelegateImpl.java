// Stand-in for AppCompat AppCompatDelegateImpl: does the delegate's work on the activity's own window and action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import e.a_2;

public class AppCompatDelegateImpl extends AppCompatDelegate {
    final Activity activity;
    MenuInflater menuInflater;

    public AppCompatDelegateImpl(Activity activity, Window window, Object callback, Object host) {
        this.activity = activity;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().addContentView(view, params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        if (menuInflater == null) {
            menuInflater = new MenuInflater(activity);
        }
        return menuInflater;
    }

    @Override
    public void installViewFactory() {
    }

    @Override
    public void invalidateOptionsMenu() {
        activity.getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onPostResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void setContentView(int layoutResId) {
        activity.getWindow().setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        activity.getWindow().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().setContentView(view, params);
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        // Hands the toolbar to the framework action bar, unlike AppCompat, which wraps it in its
        // own ActionBar.
        activity.setActionBar(toolbar);
    }

    @Override
    public void setTitle(CharSequence title) {
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setTitle(title);
        }
    }

    @Override
    public a_2 getSupportActionBar() {
        ActionBar bar = activity.getActionBar();
        return bar == null ? null : new a_2(bar);
    }
}
