// Stand-in for AppCompat AppCompatDelegateImpl (obfuscated e.m_2): does the delegate's work on the activity's own window and action bar.
package e;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class m_2 extends l_2 {
    final Activity activity;
    MenuInflater menuInflater;

    public m_2(Activity activity, Window window, Object callback, Object host) {
        this.activity = activity;
    }

    @Override
    public void c(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().addContentView(view, params);
    }

    @Override
    public MenuInflater h() {
        if (menuInflater == null) {
            menuInflater = new MenuInflater(activity);
        }
        return menuInflater;
    }

    @Override
    public void j() {
    }

    @Override
    public void k() {
        activity.getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    @Override
    public void l(Configuration newConfig) {
    }

    @Override
    public void m(Bundle savedInstanceState) {
    }

    @Override
    public void n() {
    }

    @Override
    public void o(Bundle savedInstanceState) {
    }

    @Override
    public void p() {
    }

    @Override
    public void s() {
    }

    @Override
    public void v(int layoutResId) {
        activity.getWindow().setContentView(layoutResId);
    }

    @Override
    public void w(View view) {
        activity.getWindow().setContentView(view);
    }

    @Override
    public void x(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().setContentView(view, params);
    }

    @Override
    public void y(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }

    @Override
    public void A(CharSequence title) {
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
