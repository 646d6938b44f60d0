/*
 * Launches the app through its package's launch intent and follows each activity the current
 * screen starts until one starts nothing. If it lands on the home screen, it waits for that
 * screen's refresh to finish. It then prints the landing activity's class and the text of every
 * visible view. When the first.run property is "false", the first-run flag is saved as false
 * before launch, so the later-run path is taken.
 */
package veldevia.Inspirations;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import testing.Wait;

/**
 * Starts the app as its launcher does, with the backend stand-in running, and prints the screen it
 * lands on. Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * (add -Dfirst.run=false for a later run: the saved first-run flag is then false).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        if ("false".equals(System.getProperty("first.run")))
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("InspirationsFirstRun", false).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Each started intent is built and set up in turn, and the first screen that starts
        // nothing is the one printed.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; )
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        if (activity instanceof MainActivity) {
            MainActivity main = (MainActivity) activity;
            // The home screen loads from the backend, so printing waits until its swipe refresh
            // stops.
            Wait.until(() -> !main.swipeRefresh.isRefreshing());
        }
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth first, printing the non-empty text of TextViews and recursing into
     * groups; a skipped view's children are skipped with it. For example, a child at left -300 and
     * right 0 has getRight() <= 0 and is not printed, while one at left 400 in a 400-wide parent
     * is past its edge.
     */
    private static void print(View view) {
        // Hidden views, and views laid wholly beside their parent (a closed drawer, cards past a strip's
        // edge), are not seen; the page itself scrolls vertically, so everything down it counts.
        View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
        if (!view.isShown() || parent != null && (view.getRight() <= 0 || view.getLeft() >= parent.getWidth())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
