/*
 * Wraps one untyped target object, chosen by the constructor, and each method casts that target to
 * the type it needs. The target can be an impression tracker, a session map keyed by
 * AccessTokenAppIdPair, a content config loader, an upload service, an overlay, a topic string, a
 * list of TrimPathContent or a Volley queue. A method called on an instance built around a
 * different target type fails with ClassCastException. The session-map methods are synchronized on
 * the instance. getRequestQueue reads the static appContext, which the Context constructor sets
 * first.
 */
package ads;

import adoverlay.OverlayListener;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;

import bridge.ScriptBridge;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.PersistedEvents;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.j_2;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.gms.internal.ads.df;
import com.google.android.gms.measurement.internal.k_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.GmsRpc;
import com.google.firebase.messaging.TopicOperation;
import com.google.firebase.messaging.TopicsSubscriber;

import configloader.ConfigSource;
import configloader.ContentConfigLoader;

import app.helpers.SessionAndTextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import measurement.UploadCallback;
import measurement.UploadService;

import com.airbnb.lottie.animation.content.TrimPathContent;

import pathutils.PathUtils;

import publishing.StatePublisher;

import tracking.ImpressionTracker;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

/**
 * The listener, config, upload and continuation interfaces all work through the same target field,
 * so only the methods matching the constructor used are callable.
 */
public class AnalyticsManager implements OverlayListener, ConfigSource, UploadCallback, SuccessContinuation, Continuation {

    public static AnalyticsManager instance;
    /**
     * Static and shared by every instance. Constructing with another Context replaces it for every
     * later getRequestQueue call.
     */
    public static Context appContext;

    /**
     * Requires an ImpressionTracker target. The two SessionAndTextUtils checks run before any
     * tracking is attempted.
     */
    public void sendImpression() {
        SessionAndTextUtils.checkNotFinished((ImpressionTracker) target);
        SessionAndTextUtils.checkImpressionAllowed((ImpressionTracker) target);
        // Exceptions thrown by trackImpression are ignored here. The second isImpressionTracked
        // check below decides whether publishing happens.
        if (!((ImpressionTracker) target).isImpressionTracked()) {
            try {
                ((ImpressionTracker) target).trackImpression();
            } catch (Exception e) {
            }
        }
        // This is re-read rather than reused, so publishing happens only if tracking succeeded now
        // or on an earlier call.
        if (((ImpressionTracker) target).isImpressionTracked()) {
            ImpressionTracker tracker = (ImpressionTracker) target;
            // A second call after a successful send throws here instead of publishing twice.
            if (tracker.isImpressionSent) {
                throw new IllegalStateException("Impression event can only be sent once");
            }
            StatePublisher publisher = tracker.statePublisher;
            // The flag is set only after this call returns, so if callMethod throws,
            // isImpressionSent stays false and a later call can retry.
            ScriptBridge.INSTANCE.callMethod(publisher.f(), "publishImpressionEvent");
            tracker.isImpressionSent = true;
        }
    }

    /**
     * Requires a session HashMap target; null input, or events whose map cannot be read, do
     * nothing. Copies every persisted event into its session, creating sessions as needed. A key
     * whose session cannot be created is skipped together with its events.
     */
    public synchronized void flushEvents(PersistedEvents appEvents) {
        if (appEvents == null) {
            return;
        }

        Set<AccessTokenAppIdPair> keys;
        HashMap<AccessTokenAppIdPair, List<AppEvent>> hashMap;
        // When CrashShieldHandler flags the events object, or reading its map throws, the result
        // is treated as having no keys and nothing is flushed.
        if (CrashShieldHandler.isObjectCrashing(appEvents)) {
            keys = null;
        } else {
            try {
                hashMap = appEvents.events;
                keys = hashMap.keySet();
            } catch (Throwable th) {
                CrashShieldHandler.handleThrowable(th, appEvents);
                keys = null;
            }
        }
        if (keys == null) {
            return;
        }

        // Keys are processed one at a time. Events added for earlier keys stay in their sessions
        // if a later key throws.
        for (AccessTokenAppIdPair accessTokenAppIdPair : keys) {
            // This also stores any newly created session in the target map.
            SessionEventsState orCreateSession = getOrCreateSession(accessTokenAppIdPair);
            if (orCreateSession != null) {
                List<AppEvent> list;
                if (CrashShieldHandler.isObjectCrashing(appEvents)) {
                    list = null;
                } else {
                    try {
                        hashMap = appEvents.events;
                        list = hashMap.get(accessTokenAppIdPair);
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, appEvents);
                        list = null;
                    }
                }
                // A key present in the map whose list reads as null, including when the crash
                // shield trips here, throws. The remaining keys are then left unflushed.
                if (list == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }

                // Events are appended in list order to the matching session.
                for (AppEvent appEvent : list) {
                    orCreateSession.addEvent(appEvent);
                }
            }
        }
    }

    /**
     * On a miss, builds a session from the application context's attribution identifiers. When
     * those are null it returns null and stores nothing, so a later call tries again.
     */
    public synchronized SessionEventsState getOrCreateSession(AccessTokenAppIdPair accessTokenAppIdPair) {
        SessionEventsState session = ((HashMap<AccessTokenAppIdPair, SessionEventsState>) target).get(accessTokenAppIdPair);
        if (session == null) {
            Context context = FacebookSdk.getApplicationContext();
            AttributionIdentifiers attrs = AttributionIdentifiers.getAttributionIdentifiers(context);
            if (attrs != null) {
                session = new SessionEventsState(attrs, j_2.a(context));
            }
        }

        // An existing session also reaches the put below, which re-stores the same value and
        // leaves the map unchanged.
        if (session == null) {
            return null;
        }

        ((HashMap<AccessTokenAppIdPair, SessionEventsState>) target).put(accessTokenAppIdPair, session);
        return session;
    }

    /**
     * Lookup only. Returns null for an unknown key instead of creating a session.
     */
    public synchronized SessionEventsState getSession(AccessTokenAppIdPair accessTokenAppIdPair) {
        return ((HashMap<AccessTokenAppIdPair, SessionEventsState>) target).get(accessTokenAppIdPair);
    }

    /**
     * Sums accumulatedEvents sizes across all sessions, counting a crash-flagged or throwing
     * session as zero. Example: sessions holding 3 and 5 events give 8.
     */
    public synchronized int getEventCount() {
        int count = 0;
        for (SessionEventsState session : ((HashMap<AccessTokenAppIdPair, SessionEventsState>) target).values()) {
            int size;
            // The lock order is this instance first, then each session.
            synchronized (session) {
                if (CrashShieldHandler.isObjectCrashing(session)) {
                    size = 0;
                } else {
                    try {
                        size = session.accumulatedEvents.size();
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, session);
                        size = 0;
                    }
                }
            }
            count += size;
        }
        return count;
    }

    /**
     * Returns the map's live key view, not a copy, so iterating it after this method returns
     * happens outside the lock.
     */
    public synchronized Set<AccessTokenAppIdPair> keySet() {
        return ((HashMap<AccessTokenAppIdPair, SessionEventsState>) target).keySet();
    }

    @Override
    public Object load() {
        // Column 0 of each row becomes the key and column 1 the value. For a duplicated key, the
        // later row wins.
        Cursor cursor = ((ContentConfigLoader) target).resolver.query(((ContentConfigLoader) target).uri, ContentConfigLoader.PROJECTION,
                null, null, null);
        if (cursor == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursor.getCount();
            // Both a null cursor and a zero-row result give the same empty, unmodifiable map.
            if (count == 0) {
                return Collections.emptyMap();
            }
            Map<String, String> map;
            // Up to 256 rows go into an ArrayMap. Larger results use a HashMap sized to the row
            // count with load factor 1.0. For example, 300 rows give HashMap(300, 1.0f).
            if (count <= 256) {
                map = new ArrayMap<>(count);
            } else {
                map = new HashMap<>(count, 1.0f);
            }
            // The finally block closes the cursor even when reading a row throws.
            while (cursor.moveToNext()) {
                map.put(cursor.getString(0), cursor.getString(1));
            }
            return map;
        } finally {
            cursor.close();
        }
    }

    /**
     * Forwards every argument unchanged to the UploadService target.
     */
    @Override
    public void onResponse(String name, int status, Throwable error, byte[] body, Map<String, List<String>> headers) {
        ((UploadService) target).onUploadResponse(name, status, error, body, headers);
    }

    /**
     * The boolean is ignored. The call is made only when the overlay's q field is set.
     */
    @Override
    public void onOverlayEvent(boolean value) {
        df callback = ((com.google.android.gms.ads.internal.overlay.b_2) target).q;
        if (callback != null) {
            callback.O();
        }
    }

    /**
     * The target is the topic string and the argument is the TopicsSubscriber. The returned task
     * is the one from scheduling, and the sync start runs after that operation is queued.
     */
    @Override
    public Task then(Object task) {
        String topic = (String) target;
        TopicsSubscriber messaging = (TopicsSubscriber) task;
        Task subscribe = messaging.scheduleTopicOperation(new TopicOperation("S", topic));
        messaging.startTopicsSyncIfNecessary();
        return subscribe;
    }

    /**
     * The runtime type of this field is fixed by the constructor used. Only getRequestQueue
     * replaces it, and only while it is null.
     */
    public Object target;

    public AnalyticsManager(ContentConfigLoader obj) {
        target = obj;
    }

    public AnalyticsManager(UploadService obj) {
        target = obj;
    }

    public AnalyticsManager(String str) {
        target = str;
    }

    /**
     * Values 0 and 1 and any other value except 2 give a HashMap for the session methods. Value 2
     * gives the list that measurePath reads.
     */
    public AnalyticsManager(int num) {
        switch (num) {
            case 0:
                target = new HashMap<>();
                break;
            case 1:
                target = new HashMap<>();
                break;
            case 2:
                target = new ArrayList<>();
                break;
            default:
                target = new HashMap<>();
                break;
        }
    }

    /**
     * The static appContext is set before getRequestQueue runs. The target is still null at that
     * point, so a new Volley queue is always created here.
     */
    public AnalyticsManager(Context context) {
        this.appContext = context;
        target = getRequestQueue();
    }

    public AnalyticsManager(k_2 obj) {
        target = obj;
    }

    public AnalyticsManager(ImpressionTracker obj) {
        target = obj;
    }

    public AnalyticsManager(GmsRpc obj) {
        target = obj;
    }

    public AnalyticsManager(com.google.android.gms.ads.internal.overlay.b_2 obj) {
        target = obj;
    }

    /**
     * Checks the reply bundle in this order: registration_id, then unregistered, then error. The
     * first non-null id or unregistered value is returned.
     */
    @Override
    public Object then(Task task) throws IOException {
        // getResult with IOException.class rethrows an IOException failure of the task directly.
        Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String string = bundle.getString("registration_id");
        if (string != null) {
            return string;
        }
        String string2 = bundle.getString("unregistered");
        if (string2 != null) {
            return string2;
        }
        String string3 = bundle.getString("error");
        // An error of "RST" maps to INSTANCE_ID_RESET. Any other non-null error becomes the
        // exception message, so an error of "X" throws IOException("X").
        if ("RST".equals(string3)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (string3 != null) {
            throw new IOException(string3);
        }
        // A bundle with none of the three keys is logged with a stack trace and then reported as
        // SERVICE_NOT_AVAILABLE.
        String valueOf = String.valueOf(bundle);
        Log.w("FirebaseMessaging", "Unexpected response: ".concat(valueOf), new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /**
     * Requires the ArrayList target from the int constructor with value 2.
     */
    public void measurePath(Path src) {
        // Walks the list from last to first, passing the same src path on each step.
        for (int i = ((List) target).size() - 1; i >= 0; i--) {
            TrimPathContent pathResult = ((List<TrimPathContent>) target).get(i);
            ThreadLocal<PathMeasure> measureLocal = PathUtils.PATH_MEASURE;
            // Null entries and hidden trims are skipped.
            if (pathResult == null || pathResult.hidden) {
                continue;
            }
            // Start and end are percentages scaled to fractions, and offset is degrees scaled to
            // turns. Start 25, end 75 and offset 90 give 0.25, 0.75 and 0.25.
            PathUtils.applyTrimPath(src, ((FloatKeyframeAnimation) pathResult.startAnimation).getFloatValue() / 100.0f, ((FloatKeyframeAnimation) pathResult.endAnimation).getFloatValue() / 100.0f, ((FloatKeyframeAnimation) pathResult.offsetAnimation).getFloatValue() / 360.0f);
        }
    }

    /**
     * Creates the queue lazily from the static appContext, which must already be set. A non-null
     * target of another type fails the cast.
     */
    public RequestQueue getRequestQueue() {
        if (target == null) {
            target = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        return (RequestQueue) target;
    }
}
