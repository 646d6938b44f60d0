/*
 * Tests the home-screen widget provider through Robolectric's widget manager. Each added widget
 * runs an update that shows either the quote of the day from the backend or a random quote from a
 * raw resource, and its buttons open the enlarge, home and share screens. addWidget creates a
 * widget with the provider's layout, text reads its display area, and isQuoteOf checks that a text
 * is a whole quote from a raw file. The fallback tests call the response and error listeners
 * directly on a provider.
 */
package veldevia.Inspirations.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quotes.QuoteErrorListener;
import quotes.QuoteResponseListener;
import sharing.CommonSharingActivity;
import testing.Wait;
import veldevia.Inspirations.MainActivity;
import veldevia.Inspirations.R;

@RunWith(RobolectricTestRunner.class)
public class InspirationsAppWidgetProviderTest {
    private static final String CONNECTING = "Connecting to server...";
    private Application app;
    private AppWidgetManager manager;

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(app);
    }

    private int addWidget() {
        return shadowOf(manager).createWidget(InspirationsAppWidgetProvider.class, R.layout.inspirations_appwidget);
    }

    private String text(int id) {
        return ((TextView) shadowOf(manager).getViewFor(id).findViewById(R.id.wd_displayArea)).getText().toString();
    }

    /** Whether text is a whole quote of the raw quotes file (each quote follows a "#n" line). */
    private boolean isQuoteOf(int raw, String text) throws Exception {
        // Matching only right after a newline rejects fragments from the middle of a line. Empty
        // text is refused because "\n" alone would match any file with a newline in it.
        String quotes = new String(app.getResources().openRawResource(raw).readAllBytes(), StandardCharsets.UTF_8);
        return !text.isEmpty() && quotes.contains("\n" + text);
    }

    /** Clicks a widget view and returns the activity its PendingIntent starts. */
    private Intent click(int id, int viewId) {
        shadowOf(manager).getViewFor(id).findViewById(viewId).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void updateShowsQuoteOfTheDayAndItsButtonsOpenScreens() throws Exception {
        // The expected text is fetched from the same backend endpoint the widget asks, read
        // directly from the URL stream.
        String today = new JSONObject(new String(new URL("https://content.example/getContentOfTheDay?lang=en&type=json")
                .openStream().readAllBytes(), StandardCharsets.UTF_8)).getString("mSummary");
        int id = addWidget();
        // One update in five reads the local file even online; the others show CONNECTING first.
        for (int i = 0; i < 60 && !text(id).equals(CONNECTING); i++) id = addWidget();
        assertEquals(CONNECTING, text(id));
        // A final copy is needed for the lambda, because id is reassigned in the loop.
        final int widget = id;
        Wait.until(() -> text(widget).equals(today));

        Intent enlarge = click(id, R.id.wd_displayArea);
        assertEquals(MaximizeWidgetView.class.getName(), enlarge.getComponent().getClassName());
        assertEquals(today, enlarge.getStringExtra("QOD"));
        assertEquals(MainActivity.class.getName(), click(id, R.id.wd_moreButton).getComponent().getClassName());
        assertEquals(View.VISIBLE, shadowOf(manager).getViewFor(id).findViewById(R.id.wd_shareCommonButton).getVisibility());
        Intent share = click(id, R.id.wd_shareCommonButton);
        // The share content is the trimmed quote, a newline and the app's share link.
        assertEquals(today.trim() + "\nhttps://share.example/app", share.getStringExtra("contentToShare"));

        // Built from the widget's intent, the sharing activity must open a chooser carrying the
        // same text and then finish.
        Activity sharing = Robolectric.buildActivity(CommonSharingActivity.class, share).setup().get();
        Intent chooser = shadowOf(sharing).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(today.trim() + "\nhttps://share.example/app", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(sharing.isFinishing());
    }

    @Test
    public void offlineUpdateShowsALocalQuote() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(isQuoteOf(R.raw.quotes, text(addWidget())));
    }

    @Test
    public void serverErrorOrUnreadableAnswerShowsALocalQuote() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int id = addWidget();
        InspirationsAppWidgetProvider provider = (InspirationsAppWidgetProvider) shadowOf(manager).getAppWidgetProviderFor(id);
        // Setting CONNECTING before each listener call shows that the listener replaced it with a
        // local quote.
        provider.showQuote(CONNECTING);
        new QuoteErrorListener(provider).onErrorResponse(new VolleyError("HTTP 500"));
        assertTrue(isQuoteOf(R.raw.quotes, text(id)));
        provider.showQuote(CONNECTING);
        // An mSummary that is an object rather than text counts as unreadable and falls back to a
        // local quote.
        new QuoteResponseListener(provider).onResponse(new JSONObject("{\"mSummary\":{\"not\":\"text\"}}"));
        assertTrue(isQuoteOf(R.raw.quotes, text(id)));
    }

    @Test
    public void randomQuoteIsNeverEmptyAndFollowsTheLanguage() throws Exception {
        InspirationsAppWidgetProvider provider = new InspirationsAppWidgetProvider();
        // The context field is set by hand because this provider is constructed directly rather
        // than by the widget manager.
        provider.context = app;
        // 2000 draws check that no random pick lands on an empty entry.
        for (int i = 0; i < 2000; i++) assertFalse(provider.getRandomQuote().isEmpty());
        // Once the saved language is "hi", the quote must come from the quotes_hi raw file.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("language_list", "hi").commit();
        assertTrue(isQuoteOf(R.raw.quotes_hi, provider.getRandomQuote()));
    }
}
