// Stand-in for AppCompat ActionBarDrawerToggle: the toolbar's drawer button; it opens and closes the drawer and follows its state.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** The toolbar side of ActionBarDrawerToggle.Delegate: sets the navigation icon and its description. */
    public static class ToolbarDelegate {
        final Toolbar toolbar;

        ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean isNavigationVisible() {
            return true;
        }

        public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
            toolbar.setNavigationIcon(upDrawable);
            setActionBarDescription(contentDescRes);
        }

        public void setActionBarDescription(int contentDescRes) {
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }

    public final ToolbarDelegate a;
    public final DrawerLayout b;
    public DrawerArrowDrawable c;
    /** drawerIndicatorEnabled */
    public boolean e = true;
    /** openDrawerContentDescRes (f) and closeDrawerContentDescRes (g) */
    public final int f;
    public final int g;
    /** Whether the missing-icon warning was given. */
    public boolean h;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        a = new ToolbarDelegate(toolbar);
        b = drawerLayout;
        c = new DrawerArrowDrawable(toolbar.getContext());
        f = openDrawerContentDescRes;
        g = closeDrawerContentDescRes;
        // Toggles even when e is false, unlike AppCompat, which then defers to the toolbar's own
        // click listener.
        toolbar.setNavigationOnClickListener(v -> {
            if (b.isDrawerOpen(GravityCompat.START)) {
                b.closeDrawer(GravityCompat.START);
            } else {
                b.openDrawer(GravityCompat.START);
            }
        });
    }

    /** setPosition */
    public void e(float position) {
        // Never flips the arrow's vertical mirror at 0 or 1, unlike AppCompat.
        c.setProgress(position);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Always animates, unlike AppCompat, where a disabled slide animation pins the position at
        // 0.
        e(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1f);
        if (e) {
            a.setActionBarDescription(g);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0f);
        if (e) {
            a.setActionBarDescription(f);
        }
    }
}
