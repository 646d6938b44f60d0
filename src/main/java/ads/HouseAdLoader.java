/*
 * Fetches a JSON array of house ads for the current appId and language and parses it with Gson. It
 * keeps only the ads whose install prerequisite matches what is installed, stores the result in
 * the static ads list, and prefetches thumbnails into Glide's cache. The listener is notified only
 * after a successful response. A failed request leaves ads unchanged and notifies no one. The
 * request goes onto the queue of the shared EventTracker, which is created on first use.
 */
package ads;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.veldevia.vikslib.fragments.RecommendedAppsFragment;
import com.veldevia.vikslib.model.HouseAd;

import com.bumptech.glide.util.Executors;
import com.bumptech.glide.request.RequestFutureTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import app.feed.EventTracker;
import com.android.volley.toolbox.JsonArrayRequest;

public class HouseAdLoader {

    /**
     * appId and language are read when loadAds builds the URL, so they must be set before calling
     * it.
     */
    public static String appId = "";
    public static String language = "en";
    public static List<HouseAd> ads = new ArrayList<>();

    public static void loadAds(final Context context, final RecommendedAppsFragment.OnRecommendedAppsFragmentInteractionListener listener) {
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, "https://ads.example/api/v2/ads?appId=" + appId + "&lang=" + language, null, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                JSONArray array = (JSONArray) response;
                // A parse failure leaves houseAds null, so ads becomes an empty list.
                HouseAd[] houseAds = null;
                try {
                    Gson gson = new Gson();
                    houseAds = gson.fromJson(array.toString(), HouseAd[].class);
                } catch (Exception e) {
                }


                // A fresh list replaces ads, so any caller still holding the old list keeps the
                // old contents.
                ads = new ArrayList<>();
                if (houseAds != null)
                    for (HouseAd ad : Arrays.asList(houseAds)) {
                        // 1: show only while the app is not installed, 2: only once it is installed
                        if (ad.prerequisites == 1) {
                            // A null launch intent means no launchable app for that package is
                            // installed.
                            if (context.getPackageManager().getLaunchIntentForPackage(ad.androidAppId) == null)
                                ads.add(ad);
                        } else if (ad.prerequisites == 2) {
                            if (context.getPackageManager().getLaunchIntentForPackage(ad.androidAppId) != null)
                                ads.add(ad);
                        } else {
                            // Any prerequisites value other than 1 or 2 shows the ad
                            // unconditionally.
                            ads.add(ad);
                        }
                    }

                if (ads != null)
                    for (HouseAd houseAd : ads) {
                        // The prefetch runs only for a non-empty thumbnail URL while the network
                        // is connected.
                        if (houseAd.thumbnailUrl != null && !houseAd.thumbnailUrl.isEmpty() && app.feed.ShareUtils.isNetworkConnected(context)) {
                            // prefetch the thumbnail into the image cache
                            RequestBuilder builder = Glide.with(context).as(File.class).apply(RequestManager.DOWNLOAD_ONLY_OPTIONS).load(houseAd.thumbnailUrl);
                            // The download target is 150 by 150, and the direct executor starts
                            // the request on the calling thread.
                            RequestFutureTarget target = new RequestFutureTarget<>(150, 150);
                            builder.into(target, target, builder, Executors.directExecutor());
                        }
                    }

                // The listener is notified after the list has been replaced, so it sees the
                // filtered ads.
                if (listener != null) {
                    listener.onRecommendedAppsUpdated();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders()  {
                return com.google.android.gms.ads.identifier.a_2.a("User-Agent",  "gzip");
            }
        };
        EventTracker manager;
        // The class lock keeps two callers from each creating an EventTracker.
        synchronized (EventTracker.class) {
            if (EventTracker.instance == null) {
                EventTracker.instance = new EventTracker(context);
            }
            manager = EventTracker.instance;
        }
        manager.getRequestQueue().add(request);
    }
}
