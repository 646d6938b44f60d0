package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.gms.tasks.c_2;
import com.google.firebase.messaging.TopicsSubscriber;

import publishing.StatePublisher;
import tracking.ImpressionTracker;

import java.io.IOException;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void impressionIsTrackedAndPublishedOnce() {
        WebView page = new WebView(app);
        ImpressionTracker session = new ImpressionTracker();
        session.statePublisher = new StatePublisher(page);
        AnalyticsManager manager = new AnalyticsManager(session);
        manager.sendImpression();
        assertEquals("omidBridge.publishImpressionEvent()", shadowOf(page).getLastEvaluatedJavascript());
        assertThrows(IllegalStateException.class, manager::sendImpression);

        ImpressionTracker finished = new ImpressionTracker();
        finished.finished = true;
        assertThrows(IllegalStateException.class, () -> new AnalyticsManager(finished).sendImpression());
        assertFalse(finished.isImpressionTracked());
    }

    @Test
    public void topicSubscriptionIsQueuedThenSynced() {
        TopicsSubscriber subscriber = new TopicsSubscriber();
        assertTrue(new AnalyticsManager("DailyQuote").then((Object) subscriber).p());
        assertEquals(Collections.singleton("DailyQuote"), subscriber.topics());
    }

    private static Object rpc(String key, String value) throws IOException {
        Bundle reply = key == null ? null : new Bundle();
        if (reply != null) reply.putString(key, value);
        c_2<Bundle> task = new c_2<>();
        task.complete(reply, null);
        return new AnalyticsManager((com.google.firebase.messaging.b_2) null).then(task);
    }

    private static String rpcError(String key, String value) {
        return assertThrows(IOException.class, () -> rpc(key, value)).getMessage();
    }

    @Test
    public void registrationReplyGivesTheTokenOrTheErrorAsIOException() throws IOException {
        assertEquals("token-1", rpc("registration_id", "token-1"));
        assertEquals("gone", rpc("unregistered", "gone"));
        assertEquals("INSTANCE_ID_RESET", rpcError("error", "RST"));
        assertEquals("TOO_MANY", rpcError("error", "TOO_MANY"));
        assertEquals("SERVICE_NOT_AVAILABLE", rpcError("other", "x"));
        assertEquals("SERVICE_NOT_AVAILABLE", rpcError(null, null));
    }
}
