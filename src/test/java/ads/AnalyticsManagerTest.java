/*
 * Checks, under Robolectric, the roles AnalyticsManager takes on according to its constructor
 * argument: sending an impression through an ImpressionTracker, completing a topic subscription,
 * reading a registration reply, loading flags from a content provider, and gathering persisted
 * events into sessions. Each test builds the real collaborator, runs the manager once or twice and
 * asserts on the collaborator's state or on the returned value.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.PersistedEvents;
import com.facebook.appevents.SessionEventsState;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.TopicsSubscriber;

import configloader.ContentConfigLoader;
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

    /**
     * The impression must reach the page's bridge as one JavaScript call and may be sent only
     * once; a tracker that has already finished rejects even the first send and stays untracked.
     */
    @Test
    public void impressionIsTrackedAndPublishedOnce() {
        WebView page = new WebView(app);
        ImpressionTracker session = new ImpressionTracker();
        session.statePublisher = new StatePublisher(page);
        AnalyticsManager manager = new AnalyticsManager(session);
        manager.sendImpression();
        assertEquals("omidBridge.publishImpressionEvent()", shadowOf(page).getLastEvaluatedJavascript());
        // A second send on the same tracker throws instead of publishing again.
        assertThrows(IllegalStateException.class, manager::sendImpression);

        ImpressionTracker finished = new ImpressionTracker();
        finished.finished = true;
        assertThrows(IllegalStateException.class, () -> new AnalyticsManager(finished).sendImpression());
        assertFalse(finished.isImpressionTracked());
    }

    @Test
    public void topicSubscriptionIsQueuedThenSynced() {
        TopicsSubscriber subscriber = new TopicsSubscriber();
        // The cast selects the then overload taking Object; the returned task is already
        // successful, and the subscriber now holds exactly the queued topic.
        assertTrue(new AnalyticsManager("DailyQuote").then((Object) subscriber).isSuccessful());
        assertEquals(Collections.singleton("DailyQuote"), subscriber.topics());
    }

    /**
     * Feeds a completed task with a one-entry reply Bundle, or a null reply when key is null, to
     * the reply-reading then; the cast picks the GmsRpc constructor.
     */
    private static Object rpc(String key, String value) throws IOException {
        Bundle reply = key == null ? null : new Bundle();
        if (reply != null) reply.putString(key, value);
        Task<Bundle> task = new Task<>();
        task.complete(reply, null);
        return new AnalyticsManager((com.google.firebase.messaging.GmsRpc) null).then(task);
    }

    private static String rpcError(String key, String value) {
        return assertThrows(IOException.class, () -> rpc(key, value)).getMessage();
    }

    /**
     * registration_id and unregistered return their value as is; an error value is mapped (RST to
     * INSTANCE_ID_RESET) or passed through; a reply with neither known key, or no reply at all,
     * becomes SERVICE_NOT_AVAILABLE.
     */
    @Test
    public void registrationReplyGivesTheTokenOrTheErrorAsIOException() throws IOException {
        assertEquals("token-1", rpc("registration_id", "token-1"));
        assertEquals("gone", rpc("unregistered", "gone"));
        assertEquals("INSTANCE_ID_RESET", rpcError("error", "RST"));
        assertEquals("TOO_MANY", rpcError("error", "TOO_MANY"));
        assertEquals("SERVICE_NOT_AVAILABLE", rpcError("other", "x"));
        assertEquals("SERVICE_NOT_AVAILABLE", rpcError(null, null));
    }

    /**
     * Test provider that answers any query with rows rows of flagN to vN under the requested
     * columns, and keeps the last cursor so the test can check it was closed.
     */
    public static class Flags extends ContentProvider {
        static int rows;
        static MatrixCursor last;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            last = new MatrixCursor(columns);
            for (int i = 0; i < rows; i++) last.addRow(new Object[]{"flag" + i, "v" + i});
            return last;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Sets the row count before loading, because the provider reads the static field on each
     * query; the URI's authority is the one registered in the test.
     */
    private Map<?, ?> flags(int rows) {
        Flags.rows = rows;
        return (Map<?, ?>) new AnalyticsManager(new ContentConfigLoader(app.getContentResolver(), Uri.parse("content://flags.example/all"))).load();
    }

    @Test
    public void flagsLoadAsKeyToValueAndTheCursorIsClosed() {
        Robolectric.setupContentProvider(Flags.class, "flags.example");
        Map<?, ?> two = flags(2);
        assertEquals(2, two.size());
        assertEquals("v1", two.get("flag1"));
        // The loader must close the cursor it reads.
        assertTrue(Flags.last.isClosed());
        // 300 rows check that a larger result is read in full, and 0 rows give an empty map.
        Map<?, ?> many = flags(300);
        assertEquals(300, many.size());
        assertEquals("v299", many.get("flag299"));
        assertTrue(flags(0).isEmpty());
    }

    /**
     * Two keys, with 2 and 1 events, are flushed twice: 6 events in all, and the first key keeps
     * one session holding 2 + 2 = 4 events.
     */
    @Test
    public void persistedEventsGatherInOneSessionPerKey() {
        FacebookSdk.applicationContext = app;
        AccessTokenAppIdPair first = new AccessTokenAppIdPair(), second = new AccessTokenAppIdPair();
        PersistedEvents stored = new PersistedEvents();
        stored.events.put(first, Arrays.asList(new AppEvent(), new AppEvent()));
        stored.events.put(second, Collections.singletonList(new AppEvent()));
        AnalyticsManager collection = new AnalyticsManager(0);
        collection.flushEvents(stored);
        SessionEventsState session = collection.getSession(first);
        collection.flushEvents(stored);
        assertEquals(6, collection.getEventCount());
        assertSame(session, collection.getSession(first));
        assertEquals(4, session.accumulatedEvents.size());

        PersistedEvents crashed = new PersistedEvents();
        crashed.events.put(second, Collections.singletonList(new AppEvent()));
        // Marking the object through CrashShieldHandler makes the next flush skip it without
        // throwing, so the count stays 6.
        CrashShieldHandler.handleThrowable(new RuntimeException(), crashed);
        collection.flushEvents(crashed); // skipped, nothing thrown
        assertEquals(6, collection.getEventCount());
    }
}
