// Stand-in for AppCompat ActionBar (obfuscated e.a_2): wraps the activity's framework action bar.
package e;

import android.app.ActionBar;

public class a_2 {
    final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** setHomeButtonEnabled */
    public void p(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    /** setDisplayHomeAsUpEnabled */
    public void m(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
