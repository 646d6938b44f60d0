/*
 * Handles the overview request behind the main screen's card rows. onResponse parses the JSON into
 * an OverviewItem kept in StoriesData and puts bundled quotes in when the server sent none. It
 * then shows each preview row that has content, offers an update when the server reports a newer
 * version code, loads or refreshes the recommended apps and stops the refresh spinner. onComplete
 * clears the my-space data and replaces the overview layout with a warning view.
 */
package app.feed;

import android.content.pm.PackageManager;
import android.view.View;

import com.android.volley.Response;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.veldevia.vikslib.fragments.RecommendedAppsAdapter;
import com.veldevia.vikslib.fragments.RecommendedAppsFragment;

import java.util.ArrayList;
import java.util.List;

import model.ImageTile;
import model.OverviewItem;
import model.Quote;
import model.Video;

import org.json.JSONObject;

import ads.HouseAdLoader;
import update.UpdateClickListener;
import veldevia.Inspirations.MainActivity;
import veldevia.Inspirations.MySpaceFragment;
import veldevia.Inspirations.R;

// **************************************************************************
// Listener for the Overview API call (cards population)
// **************************************************************************
public final class OverviewLoadListener implements OnCompleteListener, Response.Listener {
    public final MainActivity activity;

    public OverviewLoadListener(MainActivity ctx, int switchingField) {
        this.activity = ctx;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task e) {
        StoriesData.mySpaceData = null;
        MySpaceFragment fragment = activity.mySpaceFragment;
        fragment.overviewLayout.setVisibility(View.GONE);
        fragment.warningView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        // When Gson returns null, the earlier StoriesData.overviewItem stays in place and the
        // steps below work on it.
        OverviewItem item = new Gson().fromJson(jsonObject.toString(), OverviewItem.class);
        if (item != null) {
            StoriesData.overviewItem = item;
            List<Quote> quotesList = item.mQuotesList;
            if (quotesList != null && !quotesList.isEmpty()) {
                StoriesData.useLocalQuotes = false;
            } else {
                // No quotes from the server: show the first local ones instead
                StoriesData.overviewItem.mQuotesList = new ArrayList<>();
                // StoriesData.quotes holds the bundled quotes, which loader.OverviewLoader read
                // before the overview was asked for.
                for (int i = 0; i < 5; i++) {
                    // Copies the bundled quotes at indices 0 to 4 so the quote row still has
                    // content; this needs StoriesData.quotes to hold at least five entries.
                    StoriesData.overviewItem.mQuotesList.add(StoriesData.quotes.get(i));
                }
            }
        }
        // Preview rows are only made visible here and never hidden, so a row shown by an earlier
        // response stays visible even if the new list is empty.
        List<Quote> quotes = StoriesData.overviewItem.mQuotesList;
        if (quotes != null && !quotes.isEmpty()) {
            activity.quotesPreviewLayout.setVisibility(View.VISIBLE);
        }
        List<ImageTile> imagesList = StoriesData.overviewItem.mImagesList;
        if (imagesList != null && !imagesList.isEmpty()) {
            activity.imagesPreviewLayout.setVisibility(View.VISIBLE);
        }
        List<Video> videosList = StoriesData.overviewItem.mVideosList;
        if (videosList != null && !videosList.isEmpty()) {
            activity.videosPreviewLayout.setVisibility(View.VISIBLE);
        }
        // Refresh the card lists
        activity.quotesAdapter.a.b();
        activity.imagesAdapter.a.b();
        activity.videosAdapter.a.b();
        try {
            if (StoriesData.overviewItem != null) {
                String latestVersionFromServer = StoriesData.overviewItem.mLatestAppVersion;
                if (latestVersionFromServer != null && !latestVersionFromServer.isEmpty()) {
                    // The version field is a decimal string compared with the installed
                    // versionCode: a server value of 42 against an installed 40 shows the prompt,
                    // while 40 against 40 does not.
                    int version = Integer.parseInt(StoriesData.overviewItem.mLatestAppVersion);
                    int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                    if (version > versionCode) {
                        // LENGTH_INDEFINITE keeps the update prompt on screen until it is
                        // dismissed or replaced; its action button hands off to
                        // UpdateClickListener.
                        Snackbar snackbar = Snackbar.make(activity.bottomDummyLayout, R.string.update_available, Snackbar.LENGTH_INDEFINITE);
                        UpdateClickListener listener = new UpdateClickListener(activity);
                        snackbar.setAction(snackbar.b.getText(R.string.update), listener);
                        snackbar.show();
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        RecommendedAppsFragment fragment = activity.recommendedAppsFragment;
        // House ads are fetched only while the loaded list is empty. Once they are loaded, later
        // responses only tell the activity to refresh the recommended apps, and only when the
        // fragment's adapter already exists.
        if (HouseAdLoader.ads.isEmpty()) {
            HouseAdLoader.loadAds(fragment.getContext(), activity);
        } else {
            RecommendedAppsAdapter adapter = fragment.adapter;
            if (adapter != null) {
                activity.onRecommendedAppsUpdated();
            }
        }
        // Stops the pull-to-refresh indicator after all UI updates for this response.
        activity.swipeRefresh.setRefreshing(false);
    }
}
