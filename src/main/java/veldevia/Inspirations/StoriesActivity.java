/*
 * Shows a swipeable pager of stories with a "current / total" indicator, an optional banner ad and
 * share actions. onCreate wires the pager, its adapter and page listener, then, unless
 * StoriesData.storyPage is -1, fetches that page of stories in the current language through the
 * shared Volley queue. The settings screen is opened for a result with request code 1, and
 * onActivityResult either closes this screen on a language change or rebuilds the pages on a
 * font-size change. Both share actions read the text out of the current page's view tree.
 */
package veldevia.Inspirations;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NavUtils;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import sharing.FacebookSharingActivity;

import es.dmoral.toasty.Toasty;

import app.billing.MultiCallback;

import app.feed.AppConfig;
import app.feed.EventTracker;
import app.feed.LocaleActivity;
import app.feed.ShareUtils;
import app.feed.StoriesData;
import app.feed.StoriesLoadListener;
import app.feed.StoriesPageListener;
import app.feed.StoriesPagerAdapter;
import app.feed.StoriesRequest;
import app.feed.StoriesVisibilityTask;

public class StoriesActivity extends LocaleActivity {
    public static final int INITIAL_PAGE = 0;

    public ViewPager pager;
    public StoriesPagerAdapter pagerAdapter;
    public TextView pageIndicator;
    public AdView adView;

    /**
     * Expects a 1-based page number and reads the total from the adapter at call time; 3 with 12
     * pages shows "3 / 12".
     */
    public void showPageIndicator(int currentPage){
        this.pageIndicator.setText(currentPage+" / "+this.pagerAdapter.getCount());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 must match the one the settings menu item passes to
        // startActivityForResult below. A language change closes this screen with the same
        // result, so the home screen reloads in the new language; a font-size change redraws.
        if(requestCode == 1){
            if(resultCode == RESULT_OK && data.getData().toString().equals("LANG_CHANGED")) {
                setResult(RESULT_OK, data);
                finish();
            } else if(resultCode == RESULT_OK && data.getData().
                    toString().equals("FONT_SIZE_CHANGED")) {
                // Keeps the current AppConfig.fontSize when the result carries no FONT_SIZE extra.
                AppConfig.fontSize = data.getIntExtra("FONT_SIZE", AppConfig.fontSize);

                // The position is saved first because setting the adapter again resets the pager
                // to item 0 and builds each page anew; it is restored with false so the jump back
                // is not animated.
                int currentPosition = pager.getCurrentItem();
                pager.removeAllViews();
                pager.setAdapter(pagerAdapter);
                pager.setCurrentItem(currentPosition, false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.setTitle(R.string.stories);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_stories);

        e.a_2 actionBar = this.T();
        if(actionBar != null) {
            actionBar.p(true);
            actionBar.m(true);
        }

        this.pager = (ViewPager) findViewById(R.id.story_view_pager);
        this.pageIndicator = (TextView) findViewById(R.id.stories_page_indicator);

        this.pagerAdapter = new StoriesPagerAdapter(this);
        this.pager.setAdapter(this.pagerAdapter);
        // The indicator is 1-based, so item 0 shows as "1 / N".
        this.showPageIndicator(this.pager.getCurrentItem()+1);
        this.pager.addOnPageChangeListener(new StoriesPageListener(this));

        this.adView =  (AdView) this.findViewById(R.id.stories_page_ad);
        // The listener is attached even when ads are off, but loadAd runs only while
        // StoriesData.adFree is false.
        this.adView.setAdListener(new StoriesVisibilityTask(this));
        if(!StoriesData.adFree) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            this.adView.loadAd(adRequest);
        }

        // When storyPage is -1, nothing is requested and no error is shown.
        if (StoriesData.storyPage != -1){
            if(ShareUtils.isNetworkConnected(this) && StoriesData.storyPage != -1){
                // The URL carries the language and page, e.g. language "en" and page 2 end in
                // lang=en&type=json&page=2; Volley hands the result to StoriesLoadListener or the
                // failure to MultiCallback once the queued request finishes.
                StoriesRequest jsObjRequest = new StoriesRequest(this, Request.Method.GET,
                        "https://content-server.example/getStories?encoding=utf-8&lang=" + AppConfig.language
                                + "&type=json&page=" + StoriesData.storyPage,
                        null, new StoriesLoadListener(this, 0), new MultiCallback(this));
                EventTracker.getInstance(this).getRequestQueue().add(jsObjRequest);
            }else{
                // Offline, only a short error toast is shown and nothing is requested; this screen
                // offers no retry.
                Toasty.error(this, R.string.connection_error,
                        Toast.LENGTH_SHORT, true).show();
            }
        }
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // NavUtils reads the parent from the manifest; without one this throws rather than
            // navigating, so the Up button needs that manifest entry.
            Intent upIntent = NavUtils.getParentActivityIntent(this);

            if (upIntent == null) {
                throw new IllegalArgumentException("Activity " +
                        this.getClass().getSimpleName() +
                        " does not have a parent activity name specified." +
                        " (Did you forget to add the android.support.PARENT_ACTIVITY <meta-data> "
                        + " element in your manifest?)");
            } else {
                navigateUpTo(upIntent);
                return true;
            }
        }
        // handle button activities
        if (id == R.id.action_settings) {
            Intent settingsIntent = new Intent(this, SettingsActivity.class);
            // The extras name the general preferences fragment and ask for no header list, so
            // settings opens straight on that page.
            settingsIntent.putExtra(":android:show_fragment",
                    SettingsActivity.GeneralPreferenceFragment.class.getName() );
            settingsIntent.putExtra(":android:no_headers", true);
            // Request code 1 is the value onActivityResult checks for.
            startActivityForResult(settingsIntent, 1);
            return true;
        }
        if (id == R.id.action_share) {
            // The pager is searched for a view whose id equals the current position, and the casts
            // assume it is a ConstraintLayout whose first child is a ScrollView wrapping a
            // TextView; a page view with another id or shape makes this throw instead of sharing.
            int currentPage = this.pager.getCurrentItem();
            ShareUtils.share(this, "text",
                    ((TextView)((ScrollView) ((ConstraintLayout) this.pager.findViewById(currentPage))
                            .getChildAt(0)).getChildAt(0)).getText().toString());
            return true;
        }
        if (id == R.id.action_share_facebook) {
            Intent shareIntent = new Intent(this, FacebookSharingActivity.class);

            int currentPage = this.pager.getCurrentItem();
            // Same lookup as the plain share action, so it rests on the same id and layout
            // assumptions.
            String content =  ((TextView)((ScrollView) ((ConstraintLayout) this.pager.findViewById(currentPage))
                    .getChildAt(0)).getChildAt(0)).getText().toString();
            // put the message in the intent extra
            shareIntent.putExtra("sharingType", "Facebook");
            shareIntent.putExtra("contentToShare", content);
            this.startActivity(shareIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
