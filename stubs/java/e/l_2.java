// Stand-in for AppCompat AppCompatDelegate (obfuscated e.l_2): the content, menu and action bar work an activity hands over.
package e;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

public abstract class l_2 {
    /** addContentView */
    public abstract void c(View view, ViewGroup.LayoutParams params);

    /** getMenuInflater */
    public abstract MenuInflater h();

    /** installViewFactory */
    public abstract void j();

    /** invalidateOptionsMenu */
    public abstract void k();

    /** onConfigurationChanged */
    public abstract void l(Configuration newConfig);

    /** onCreate */
    public abstract void m(Bundle savedInstanceState);

    /** onDestroy */
    public abstract void n();

    /** onPostCreate */
    public abstract void o(Bundle savedInstanceState);

    /** onPostResume */
    public abstract void p();

    /** onStop */
    public abstract void s();

    /** setContentView */
    public abstract void v(int layoutResId);

    public abstract void w(View view);

    public abstract void x(View view, ViewGroup.LayoutParams params);

    /** setSupportActionBar */
    public abstract void y(Toolbar toolbar);

    /** setTitle */
    public abstract void A(CharSequence title);

    public abstract a_2 getSupportActionBar();
}
