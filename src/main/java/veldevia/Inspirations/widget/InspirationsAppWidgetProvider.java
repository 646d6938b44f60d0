/*
 * Fills every instance of the home-screen widget with a quote and wires its tap targets. onUpdate
 * stores the context, widget ids and manager in fields and shows a placeholder. It then either
 * queues a Volley JSON request whose listeners receive this provider, or picks a quote from a raw
 * text file through getRandomQuote. showQuote and getRandomQuote read those three fields, so the
 * fields must be set before either runs. Both the request URL and the raw file choice follow the
 * "language_list" preference, defaulting to "en".
 */
package veldevia.Inspirations.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RemoteViews;

import com.android.volley.Request;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

import com.android.volley.toolbox.JsonObjectRequest;

import sharing.CommonSharingActivity;

import app.feed.ShareUtils;
import app.feed.EventTracker;

import quotes.QuoteResponseListener;
import quotes.QuoteErrorListener;

import veldevia.Inspirations.MainActivity;
import veldevia.Inspirations.R;

public class InspirationsAppWidgetProvider extends AppWidgetProvider {

    /**
     * Passed as the request code for the main-app and share PendingIntents.
     */
    public static final int REQUEST_CODE = 0;

    public Context context;
    public int[] appWidgetIds;
    public AppWidgetManager appWidgetManager;

    public InspirationsAppWidgetProvider() {
        super();
    }

    // Each quote in the raw file follows a line starting with "#"; picks the one at a random position.
    public final String getRandomQuote() {
        // Range is 1 to 100, matching the 1-based currentRandom; a number past the last "#" line
        // leaves the quote empty.
        int randomNum = (new Random().nextInt(100)) + 1;
        int currentRandom = 0;
        String quote = "";
        // The English file is the default; only the "hi" language key switches to the other raw
        // resource.
        int resource = R.raw.quotes;
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            String languageKey = pref.getString("language_list", "en");
            if (languageKey.equals("hi")) {
                resource = R.raw.quotes_hi;
            }
            BufferedReader r = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(resource)));
            String line = r.readLine();
            while(line != null) {
                if(line.startsWith("#")) {
                    currentRandom++;
                    if(currentRandom == randomNum) {
                        line = r.readLine();
                        // Collects the lines after the matching marker until the next "#" line, a
                        // "-->" line or end of file; e.g. randomNum 3 gathers the lines below the
                        // third "#" line, each ending in "\n".
                        while(line != null && !line.startsWith("#") && !line.startsWith("-->")) {
                            quote += line + "\n";
                            line = r.readLine();
                        }
                    }
                }
                // Runs after a match too, so the line that ended the quote is skipped; counting
                // only matters up to the match, so this does not change the result.
                line = r.readLine();
            }
            r.close();
        }catch(IOException ignored) {
        }
        return quote;
    }

    public void showQuote(String quote) {
        // Every widget id gets a fresh RemoteViews with the same quote and three click targets:
        // the text opens MaximizeWidgetView, the more button opens MainActivity and the share
        // button opens CommonSharingActivity.
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.inspirations_appwidget);
            views.setTextViewText(R.id.wd_displayArea, quote);
            views.setImageViewResource(R.id.wd_shareCommonButton, R.drawable.vector_share_24);

            Intent intent2 = new Intent(context, MaximizeWidgetView.class);
            intent2.putExtra("QOD", quote);
            // Request codes are 0 here and in the two calls below, where REQUEST_CODE is passed
            // as the request code. With FLAG_UPDATE_CURRENT every widget id shares one
            // PendingIntent per target, carrying the last quote written.
            PendingIntent pendingOutgoing = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.wd_displayArea, pendingOutgoing);
            Intent intent = new Intent(context, MainActivity.class);
            PendingIntent pendingIncoming = PendingIntent.getActivity(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.wd_moreButton, pendingIncoming);
            views.setViewVisibility(R.id.wd_shareCommonButton, View.VISIBLE);

            String resourceUrl = "\nhttps://share.example/app";
            // Trimming drops the trailing newline that getRandomQuote adds, so the appended link
            // sits on its own line.
            String sharingContent = quote.trim() + resourceUrl;

            Intent shareIntent = new Intent(context, CommonSharingActivity.class);
            shareIntent.putExtra("sharingType", "Common");
            shareIntent.putExtra("contentToShare", sharingContent);
            PendingIntent sharingIntent = PendingIntent.getActivity(context, REQUEST_CODE, shareIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.wd_shareCommonButton, sharingIntent);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        this.context = context;
        this.appWidgetIds = appWidgetIds;
        this.appWidgetManager = appWidgetManager;
        // The placeholder is shown at once, before any quote is chosen; the local path overwrites
        // it within this same call.
        showQuote("Connecting to server...");
        boolean fetchFromServer = true;
        // nextInt(5) yields 0 to 4, so only a draw of 1 skips the server, and about one update in
        // five uses the local file even when online.
        int randomBackend = new Random().nextInt(5);
        if(randomBackend == 1) {
            fetchFromServer = false;
        }
        if(fetchFromServer && ShareUtils.isNetworkConnected(this.context)) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.context);
            String languageKey = pref.getString("language_list", "en");
            String url = "https://content.example/getContentOfTheDay?lang=" + languageKey + "&type=json";
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null, new QuoteResponseListener(this), new QuoteErrorListener(this));
            // Caching is off so each update issues a fresh request instead of reusing a stored
            // response.
            jsonRequest.setShouldCache(false);
            EventTracker tracker = EventTracker.getInstance(this.context);
            tracker.getRequestQueue().add(jsonRequest);
        }else {
            showQuote(getRandomQuote());
        }
    }
}
