/*
 * Checks the recommended apps list on the main screen. Before the test the backend is started, and
 * the static HouseAdLoader.ads and StoriesData.overviewItem are cleared, so state from an earlier
 * test cannot change what the list shows. The test waits for three rows, then taps each one. An
 * app that is not installed opens its market page, an installed one is launched by package, and
 * one without an Android link opens its outside URL.
 */
package com.veldevia.vikslib.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import ads.HouseAdLoader;
import app.feed.StoriesData;
import backend.BackendServer;
import testing.Apps;
import testing.Wait;
import veldevia.Inspirations.MainActivity;
import veldevia.Inspirations.R;

/** The home screen's recommended apps: filled from the house ads, a tap opens the app or its store page. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedAppsFragmentTest {

    @Before
    public void start() throws Exception {
        BackendServer.start();
        HouseAdLoader.ads = new ArrayList<>();
        StoriesData.overviewItem = null;
    }

    /**
     * Matches a row by its exact title and fails with the missing title if none matches.
     */
    private View row(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.recommended_app_title);
            if (name.getText().toString().equals(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void houseAdsFillTheListAndATapOpensTheAppItsStorePageOrItsLink() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.recommended_apps_fragment);
        // Rows arrive asynchronously, so the test waits for exactly three before tapping.
        Wait.until(() -> list.getChildCount() == 3);

        row(list, "Daily Planner").performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.planner", store.getDataString());

        // Installed after the list is already shown, so the choice between launching and the store
        // page must be made at tap time.
        Apps.install(activity, "com.example.words");
        row(list, "Word Garden").performClick();
        assertEquals("com.example.words", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        row(list, "Reading Corner").performClick(); // no Android link: the outside one opens
        assertEquals("https://apps.example/reading", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
