package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.PersistedEvents;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.c_2;
import com.google.firebase.messaging.TopicsSubscriber;

import configloader.ContentConfigLoader;
import facebooksdk.SdkContext;
import publishing.StatePublisher;
import tracking.ImpressionTracker;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A flags provider with two key/value rows, or none when asked for "empty". */
    public static class FlagsProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            if (!uri.getPath().contains("empty")) {
                c.addRow(new Object[]{"sync", "on"});
                c.addRow(new Object[]{"limit", "5"});
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Object load(String uri) {
        return new AnalyticsManager(new ContentConfigLoader(app.getContentResolver(), Uri.parse(uri))).load();
    }

    @Test
    public void flagsLoadFromTheContentProviderAsKeyValues() {
        Robolectric.setupContentProvider(FlagsProvider.class, "flags.example");
        Map<?, ?> flags = (Map<?, ?>) load("content://flags.example/all");
        assertEquals(2, flags.size());
        assertEquals("on", flags.get("sync"));
        assertEquals("5", flags.get("limit"));
        assertEquals(Collections.emptyMap(), load("content://flags.example/empty"));
        assertEquals(Collections.emptyMap(), load("content://nobody.example/all"));
    }

    @Test
    public void impressionIsTrackedAndPublishedOnce() {
        WebView page = new WebView(app);
        ImpressionTracker session = new ImpressionTracker();
        session.statePublisher = new StatePublisher(page);
        AnalyticsManager manager = new AnalyticsManager(session);
        manager.sendImpression();
        assertTrue(session.isImpressionTracked());
        assertEquals("omidBridge.publishImpressionEvent()", shadowOf(page).getLastEvaluatedJavascript());
        assertThrows(IllegalStateException.class, manager::sendImpression);

        ImpressionTracker finished = new ImpressionTracker();
        finished.finished = true;
        assertThrows(IllegalStateException.class, () -> new AnalyticsManager(finished).sendImpression());
        assertFalse(finished.isImpressionTracked());
    }

    @Test
    public void persistedEventsGatherIntoSessionsPerKey() {
        SdkContext.applicationContext = app;
        AnalyticsManager collection = new AnalyticsManager(0);
        AccessTokenAppIdPair first = new AccessTokenAppIdPair(), second = new AccessTokenAppIdPair();
        PersistedEvents stored = new PersistedEvents();
        stored.events.put(first, Arrays.asList(new AppEvent(), new AppEvent()));
        stored.events.put(second, Collections.singletonList(new AppEvent()));
        collection.flushEvents(stored);
        collection.flushEvents(null);

        assertEquals(3, collection.getEventCount());
        assertEquals(2, collection.getSession(first).accumulatedEvents.size());
        assertEquals(2, collection.keySet().size());
    }

    @Test
    public void topicSubscriptionIsQueuedThenSynced() {
        TopicsSubscriber subscriber = new TopicsSubscriber();
        Task<?> done = new AnalyticsManager("DailyQuote").then((Object) subscriber);
        assertTrue(done.p());
        assertEquals(Collections.singleton("DailyQuote"), subscriber.topics());
    }

    private static Object rpc(Bundle reply) throws IOException {
        c_2<Bundle> task = new c_2<>();
        task.complete(reply, null);
        return new AnalyticsManager((com.google.firebase.messaging.b_2) null).then(task);
    }

    private static Bundle reply(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    @Test
    public void registrationReplyGivesTheTokenOrTheErrorAsIOException() throws IOException {
        assertEquals("token-1", rpc(reply("registration_id", "token-1")));
        assertEquals("gone", rpc(reply("unregistered", "gone")));
        assertEquals("INSTANCE_ID_RESET", assertThrows(IOException.class, () -> rpc(reply("error", "RST"))).getMessage());
        assertEquals("TOO_MANY", assertThrows(IOException.class, () -> rpc(reply("error", "TOO_MANY"))).getMessage());
        assertEquals("SERVICE_NOT_AVAILABLE", assertThrows(IOException.class, () -> rpc(new Bundle())).getMessage());
        assertEquals("SERVICE_NOT_AVAILABLE", assertThrows(IOException.class, () -> rpc(null)).getMessage());
    }
}
