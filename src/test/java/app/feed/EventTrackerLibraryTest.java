package app.feed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerLibraryTest {

    private static id.h_2 session(WebView page) {
        id.h_2 session = new id.h_2();
        session.e = new publishing.StatePublisher(page);
        session.started = true;
        return session;
    }

    @Test
    public void mediaEventsArePublishedToTheAdPage() {
        WebView page = new WebView(RuntimeEnvironment.getApplication());
        EventTracker media = new EventTracker(session(page));
        media.start(30f, 0.5f);
        String start = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(start, start.startsWith("omidBridge.publishMediaEvent('start',{"));
        assertTrue(start, start.contains("\"duration\":30"));
        media.midpoint();
        assertEquals("omidBridge.publishMediaEvent('midpoint')", shadowOf(page).getLastEvaluatedJavascript());
        media.trackInteraction(jd.a_2.CLICK);
        assertEquals("omidBridge.publishMediaEvent('adUserInteraction',{\"interactionType\":\"CLICK\"})",
                shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void badValuesAndSessionsOutsideTheirLifeAreRefused() {
        id.h_2 session = session(new WebView(RuntimeEnvironment.getApplication()));
        EventTracker media = new EventTracker(session);
        assertThrows(IllegalArgumentException.class, () -> media.start(0f, 0.5f));
        assertThrows(IllegalArgumentException.class, () -> media.volumeChange(1.5f));
        session.finished = true;
        assertThrows(IllegalStateException.class, media::complete);
        session.started = false;
        assertThrows(IllegalStateException.class, media::pause);
    }

    @Test
    public void queryParamsFollowTheTagAndSkipEmptyValues() {
        EventTracker query = new EventTracker("path");
        query.appendQueryParam("a", "1");
        query.appendQueryParam("skip", "");
        query.appendQueryParam("b", "2");
        assertEquals("path?a=1&b=2", query.target.toString());
        assertThrows(IllegalArgumentException.class, () -> new EventTracker(""));
    }

    @Test
    public void streamIsCopiedToTheFileAndTheBufferGoesBack() throws Exception {
        ArrayPool pool = new ArrayPool();
        byte[] buffer = new byte[65536];
        pool.put(buffer);
        EventTracker encoder = new EventTracker(pool);
        File to = File.createTempFile("stream", ".bin");
        byte[] data = new byte[70000];
        data[69999] = 7;
        assertTrue(encoder.encode(new ByteArrayInputStream(data), to, null));
        assertArrayEquals(data, Files.readAllBytes(to.toPath()));
        assertSame(buffer, pool.get(65536, byte[].class));

        pool.put(buffer);
        assertFalse(encoder.encode(new ByteArrayInputStream(data), new File(to, "x"), null));
        assertSame(buffer, pool.get(65536, byte[].class));
    }
}
