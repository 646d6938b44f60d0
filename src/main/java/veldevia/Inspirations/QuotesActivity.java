/*
 * Pages through the quotes held in the shared StoriesData.quotes list, one quote per ViewPager
 * page. It shows a "current / total" indicator, banner and interstitial ads, and menu actions to
 * share the current quote or open settings. onCreate merges the overview quotes into the list
 * once, sets up the pager and ads, jumps to the requested position, and fetches the first server
 * page while the page counter is still 0. Each non-empty server page is added to the list and
 * advances StoriesData.page, while an empty page sets the counter to -1, which blocks further
 * fetches. Settings is opened for a result, and that result either closes this screen after a
 * language change or rebuilds the pages after a font-size change.
 */
package veldevia.Inspirations;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Quote;

import org.json.JSONArray;

import com.android.volley.toolbox.JsonArrayRequest;

import es.dmoral.toasty.Toasty;


import sharing.FacebookSharingActivity;

import app.feed.AppConfig;
import app.feed.EventTracker;
import app.feed.LocaleActivity;
import app.feed.QuotesAdListener;
import app.feed.QuotesPageChangeListener;
import app.feed.QuotesPagerAdapter;
import app.feed.ShareUtils;
import app.feed.StoriesData;

public class QuotesActivity extends LocaleActivity {
    /**
     * Its count is the number of pages, and it is set from the quotes list size after every server
     * response.
     */
    public QuotesPagerAdapter adapter;
    public TextView pageIndicator;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public ViewPager viewPager;
    public int pageIndex = 0;

    public boolean pendingFetch = false;
    /**
     * True from the moment a request is queued until its response or error listener runs; both
     * listeners clear it.
     */
    public boolean isLoading = false;

    public void loadQuotes() {
        // -1 marks the end of the server's quotes, so a missing network and a finished list both
        // show the same error toast and send no request.
        if (!ShareUtils.isNetworkConnected(this) || StoriesData.page == -1)
            Toasty.error(this, R.string.connection_error,
                    Toast.LENGTH_SHORT, true).show();
        else {
            isLoading = true;

            // Creating Json Array Request
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                    Request.Method.GET,
                    "https://quotes-backend.example/getQuotes?encoding=utf-8&lang="
                            + AppConfig.language
                            + "&type=json&page=" + StoriesData.page, null,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray respArr) {
                            // Starts empty, so a response that fails to parse lands in the
                            // zero-size branch below and ends paging.
                            List<Quote> arr = new ArrayList<>();
                            try {
                                // Arrays.asList returns a fixed-size list backed by the parsed
                                // array; it is only read from here on.
                                arr = Arrays.asList(new Gson().fromJson(
                                        respArr.toString(),
                                        Quote[].class));
                            } catch (Exception e) {
                                // an unparsable response leaves the list empty
                            }

                            if (arr != null) {
                                if (arr.size() > 0) {
                                    // On the first page, the front of the list already holds the
                                    // overview quotes, so the server's first entries are treated
                                    // as those same quotes and skipped. Example: 3 overview quotes
                                    // and a page of 10 give alreadyAdded 3, so entries 3 to 9
                                    // (seven quotes) are inserted starting at index 3. If the page
                                    // is no longer than alreadyAdded, nothing is added, but the
                                    // counter still advances.
                                    if (StoriesData.page == 0) {
                                        int alreadyAdded = 0;

                                        if (StoriesData.overviewItem != null &&
                                                StoriesData.overviewItem.mQuotesList != null)
                                            alreadyAdded = StoriesData.overviewItem.mQuotesList.size();

                                        List<Quote> nonExistingArr = new ArrayList<>();

                                        for (int i = alreadyAdded; i < arr.size(); i++)
                                            nonExistingArr.add(arr.get(i));

                                        // Inserting at alreadyAdded places the new quotes right
                                        // after the overview quotes, ahead of anything else in the
                                        // list.
                                        StoriesData.quotes.addAll(alreadyAdded, nonExistingArr);
                                    } else {
                                        StoriesData.quotes.addAll(arr);
                                    }

                                    // Advances only after a non-empty page, so the next call asks
                                    // for the following page.
                                    StoriesData.page++;
                                } else
                                    StoriesData.page = -1;
                            }

                            // Runs even when nothing new was added, so the page count matches the
                            // list after every successful response.
                            adapter.count = StoriesData.quotes.size();
                            adapter.notifyDataSetChanged();
                            // Pager positions start at 0 and the indicator starts at 1, so
                            // position 0 of 25 quotes shows "1 / 25".
                            updatePageIndicator(viewPager.getCurrentItem() + 1);

                            isLoading = false;
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed request only clears the flag and leaves the page counter alone, so
                    // the next call asks for the same page again.
                    isLoading = false;
                }
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    // The returned map is the complete set of extra headers for this request.
                    Map<String, String> params = new HashMap<>();
                    params.put("User-Agent", "gzip");
                    return params;
                }
            };

            // Adding request to request queue
            EventTracker.getInstance(this)
                    .getRequestQueue()
                    .add(jsonArrayRequest);
        }
    }

    public void loadInterstitialAd()
    {
        // With the ad-free flag set, neither the banner nor the interstitial is requested, and
        // interstitialAd keeps its current value.
        if(!StoriesData.adFree) {
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            adView.loadAd(adRequest);

            AdRequest interstitialAdRequest = new AdRequest(new AdRequest.Builder());
            InterstitialAd.load(this,
                    getString(R.string.myInterstitialAdUnitId), interstitialAdRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(com.google.android.gms.ads.e_2 loadAdError) {
                            // null means no interstitial is ready, so any code that shows one must
                            // check the field first.
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(Object ad) {
                            interstitialAd = (InterstitialAd) ad;

                            // The full-screen callback reaches the activity through the holder. It
                            // is this package's QuotesAdListener, not the app.feed class of the
                            // same name used for the banner.
                            interstitialAd.setFullScreenContentCallback(
                                    new veldevia.Inspirations.QuotesAdListener(new QuotesAdHolder(QuotesActivity.this)));
                        }
                    });
        }
    }

    public void updatePageIndicator(int position)
    {
        // For example, page 3 of 40 shows "3 / 40".
        pageIndicator.setText(position + " / " + adapter.count);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the settings screen opened from the menu. A language change closes
        // this screen with the same result, so the home screen reloads in the new language; a
        // font-size change redraws the pages.
        if(requestCode==1 && resultCode == RESULT_OK)
        {
            // data.getData() is read directly, so a RESULT_OK for request 1 must carry an intent
            // with a URI.
            if (data.getData().toString().equals("LANG_CHANGED")) {
                setResult(RESULT_OK, data);
                finish();
            } else if (data.getData().toString().equals("FONT_SIZE_CHANGED")) {
                // If the extra is missing, the current font size is kept.
                AppConfig.fontSize = data.getIntExtra("FONT_SIZE", AppConfig.fontSize);

                int currPos = viewPager.getCurrentItem();

                // Removing the page views and setting the adapter again makes the pager build
                // every page anew with the new font size. The current position is then restored
                // without animation.
                viewPager.removeAllViews();

                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(currPos, false);
            }
        }
    }

    @Override
    public void onCreate(Bundle state) {
        setTitle(R.string.quotes);

        super.onCreate(state);

        setContentView(R.layout.activity_quotes);

        // The overview quotes go in at the front once per process; the flag stops a re-created
        // activity from adding them again. overviewItem must be set when this runs. Server quotes
        // replace the bundled ones; without them the overview shows the first bundled quotes,
        // which are already in the list.
        if(!StoriesData.quotesMerged)
        {
            if (!StoriesData.useLocalQuotes) {
                StoriesData.quotes.clear();
                StoriesData.quotes.addAll(0, StoriesData.overviewItem.mQuotesList);
            }
            StoriesData.quotesMerged = true;
        }

        e.a_2 actionBar = T();
        if (actionBar != null) {
            actionBar.p(true);
            actionBar.m(true);
        }

        viewPager = findViewById(R.id.quotes_view_pager);
        pageIndicator = findViewById(R.id.quotes_page_indicator);
        adapter = new QuotesPagerAdapter(this);
        // The adapter is attached before the indicator update, which reads adapter.count.
        viewPager.setAdapter(adapter);
        updatePageIndicator(viewPager.getCurrentItem() + 1);
        viewPager.addOnPageChangeListener(new QuotesPageChangeListener(this));
        adView = findViewById(R.id.quotes_page_ad);
        adView.setAdListener(new QuotesAdListener(this));

        loadInterstitialAd();

        Intent intent = getIntent();

        // The caller picks the starting quote; without the extra the first quote opens.
        int requestedPosition = intent.getIntExtra("POSITION", 0);

        viewPager.setCurrentItem(requestedPosition);
        // Only a counter still at 0 starts a fetch here, and -1 starts none.
        if (StoriesData.page == 0) {
            loadQuotes();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share_menu, menu);

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // The action bar's home button behaves like Back.
        if(id==android.R.id.home){
            this.onBackPressed();

            return true;
        }
        else if (id == R.id.action_share) {
            // The pager position indexes the quotes list directly, so pages and list entries line
            // up one to one. The text is trimmed and followed by a newline and an app link.
            String summary = StoriesData.quotes
                    .get(viewPager.getCurrentItem())
                    .mSummary
                    .trim()
                    + "\nhttps://share-link.example/app";

            ShareUtils.share(this, "text", summary);

            return true;
        } else if (id == R.id.action_share_facebook) {
            // The Facebook path sends only the trimmed text, without the link, in the two extras
            // read by the sharing activity.
            String summary = StoriesData.quotes
                    .get(viewPager.getCurrentItem())
                    .mSummary
                    .trim();

            Intent shareIntent = new Intent(this,
                    FacebookSharingActivity.class);
            shareIntent.putExtra("sharingType", "Facebook");
            shareIntent.putExtra("contentToShare", summary);
            startActivity(shareIntent);

            return true;
        } else if (id == R.id.action_settings) {
            Intent i = new Intent(this,
                    SettingsActivity.class);

            // These two extras open settings straight on the general preferences fragment, with no
            // header list.
            i.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT,
                    SettingsActivity.GeneralPreferenceFragment.class.getName());
            i.putExtra(PreferenceActivity.EXTRA_NO_HEADERS,
                    true);
            // Request code 1 is the one that onActivityResult checks for.
            startActivityForResult(i, 1);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Hands the activity to the interstitial callback built inside the anonymous load callback.
     */
    public static final class QuotesAdHolder {
        public final QuotesActivity activity;

        public QuotesAdHolder(QuotesActivity activity) {
            this.activity = activity;
        }
    }
}
