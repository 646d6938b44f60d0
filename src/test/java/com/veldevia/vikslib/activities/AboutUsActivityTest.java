/*
 * Tests the about page under Robolectric. One test reaches the page from the main screen's
 * navigation drawer and checks the texts and links it shows. The other registers social apps and a
 * store app with the shadow package manager and checks that the links switch to app-specific URIs.
 * Both rely on depth-first walks of the view tree: find returns the first view that matches a
 * predicate, and clickAll clicks every view that has a click listener and records the intent each
 * click starts. open must run before clickAll, because clickAll reads started activities from the
 * about field that open sets.
 */
package com.veldevia.vikslib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import veldevia.Inspirations.MainActivity;
import veldevia.Inspirations.R;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    /**
     * Set by open. clickAll takes each started intent from this activity, so links must start
     * activities through it.
     */
    private AboutUsActivity about;

    private void open(Intent intent) {
        // setup() runs create, start and resume, so the page's views exist before the tree is
        // searched.
        about = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
    }

    /** Clicks every clickable view of the page in order and returns the Intents they start. */
    private List<String> clickAll(View view, List<String> started) {
        // Each click must start an activity. getNextStartedActivity returns null otherwise, and
        // the next line would throw. An entry is the action plus the data URI, or plus the
        // EXTRA_TEXT extra when there is no data, as for a SEND intent.
        if (view.hasOnClickListeners()) {
            view.performClick();
            Intent intent = shadowOf(about).getNextStartedActivity();
            started.add(intent.getAction() + " " + (intent.getData() != null ? intent.getData() : intent.getStringExtra(Intent.EXTRA_TEXT)));
        }
        // A parent is clicked before its children and children go in index order, so the recorded
        // list follows the layout order that the expected list spells out.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            clickAll(((ViewGroup) view).getChildAt(i), started);
        }
        return started;
    }

    /**
     * Pre-order search that stops at the first match. It returns null only when no view in the
     * subtree matches.
     */
    private static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean shows(View page, String text) {
        // Compares the whole text exactly, so a view that only contains the string does not count.
        return find(page, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())) != null;
    }

    @Test
    public void openedFromTheDrawerShowsTheAppAndItsWebLinks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.drawerLayout.openDrawer(Gravity.START);
        // The drawer's menu entry is found as the view whose tag is the MenuItem with id
        // nav_about, not by a view id.
        find(main.findViewById(R.id.nav_view), v -> v.getTag() instanceof MenuItem
                && ((MenuItem) v.getTag()).getItemId() == R.id.nav_about).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The drawer click must start AboutUsActivity. That same intent is passed to open below,
        // so the page is built as if launched from the drawer.
        assertEquals(AboutUsActivity.class.getName(), intent.getComponent().getClassName());

        open(intent);
        View page = about.findViewById(android.R.id.content);
        assertTrue(shows(page, "Inspirations"));
        assertTrue(shows(page, "Version 9.0"));
        assertTrue(shows(page, "Alex Example"));
        // The store page URL is expected twice: once as a VIEW link and once as the text carried
        // by the SEND share intent.
        String store = "https://play.google.com/store/apps/details?id=veldevia.Inspirations";
        List<String> expected = new ArrayList<>();
        expected.add("android.intent.action.VIEW https://www.instagram.com/example_user");
        expected.add("android.intent.action.VIEW https://twitter.com/example_user_");
        expected.add("android.intent.action.VIEW https://play.google.com/store/apps/developer?id=YOUR_DEVELOPER_ID");
        expected.add("android.intent.action.VIEW " + store);
        expected.add("android.intent.action.SEND " + store);
        // With no social or store app installed, every link is a web URL. Five entries in exactly
        // this order are required, so any added or reordered clickable view breaks the test.
        assertEquals(expected, clickAll(page, new ArrayList<>()));
    }

    @Test
    public void installedAppsAndStoreGetTheirOwnLinks() {
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        // Installing these packages changes the first two links from web URLs to app-specific
        // URIs, as the assertions below show.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(instagram);
        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(twitter);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=veldevia.Inspirations"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        // A resolvable handler for this market intent makes the store link use the market URI
        // instead of the web page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);

        open(new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class));
        List<String> started = clickAll(about.findViewById(android.R.id.content), new ArrayList<>());
        // Index 2, the developer page, is not checked here. Index 3 is the app's own store page.
        assertEquals("android.intent.action.VIEW http://instagram.com/_u/example_user", started.get(0));
        assertEquals("android.intent.action.VIEW twitter://user?screen_name=example_user_", started.get(1));
        assertEquals("android.intent.action.VIEW market://details?id=veldevia.Inspirations", started.get(3));
    }
}
