/*
 * Exercises TaskDispatcher and MultiCallback, whose constructor argument picks the library
 * callback they act as: Smart Lock save results, sign-in and collision failures, sign-in and
 * linking continuations, event-store cursor readers, a CCT log upload and remote-config
 * activation. The helpers build tasks that are already completed, so each callback runs at once
 * and its effect is asserted right after; only the linking chain needs the main looper idled.
 */
package app.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.MatrixCursor;
import android.os.Looper;

import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.data.model.PendingIntentRequiredException;
import com.firebase.ui.auth.data.model.State;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzp;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.sun.net.httpserver.HttpServer;

import jsonencoding.JsonDataEncoder;
import smartlock.SmartLockViewModel;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherLibraryTest {

    /**
     * A task completed at once with value and e, so callbacks fed it run synchronously.
     */
    private static <T> Task<T> done(T value, Exception e) {
        Task<T> task = new Task<>();
        task.complete(value, e);
        return task;
    }

    /**
     * A sign-in result whose user has the given uid; the other user fields are fixed.
     */
    private static AuthResult signedIn(String uid) {
        return new AuthResult(new FirebaseUser(null, uid, "Ann", "ann@a.example"), new zzp(false));
    }

    /**
     * An email credential for the same address, used both as the existing account and as the
     * pending credential.
     */
    private static EmailAuthCredential existing() {
        return new EmailAuthCredential("ann@a.example", "pw", null, null, false);
    }

    /**
     * A save that succeeds sets SUCCESS; a resolvable error becomes PendingIntentRequiredException
     * with request code 100; any other error is wrapped in FirebaseUiException.
     */
    @Test
    public void smartLockSaveReportsSuccessResolutionOrError() {
        SmartLockViewModel model = new SmartLockViewModel();
        TaskDispatcher onSaved = new TaskDispatcher(model);
        onSaved.onComplete(done(null, null));
        assertEquals(State.SUCCESS, model.operation.getValue().state);

        onSaved.onComplete(done(null, new ResolvableApiException(new Status(6, "resolve", null))));
        assertEquals(100, ((PendingIntentRequiredException) model.operation.getValue().exception).requestCode);

        onSaved.onComplete(done(null, new IllegalStateException("broken")));
        assertEquals(FirebaseUiException.class, model.operation.getValue().exception.getClass());
    }

    /**
     * Failures are stored as they are; a collision failure also saves its updated credential as
     * pendingCredential.
     */
    @Test
    public void failuresReachTheirViewModel() {
        Exception e = new Exception("offline");
        signin.SignInViewModel signIn = new signin.SignInViewModel();
        new TaskDispatcher(signIn).onFailure(e);
        assertSame(e, signIn.operation.getValue().exception);

        collision.CollisionHandlingModel collision = new collision.CollisionHandlingModel();
        new MultiCallback(collision).onFailure(e);
        assertSame(e, collision.state.getValue().exception);
        EmailAuthCredential other = existing();
        new MultiCallback(collision).onFailure(new FirebaseAuthUserCollisionException("exists", other));
        assertSame(other, collision.pendingCredential);
    }

    /**
     * A failed link falls back to the original sign-in result, a successful link returns the
     * linked one, and a failed sign-in task is returned unchanged.
     */
    @Test
    public void signInResultsCarryOnThroughLinking() throws Exception {
        AuthResult result = signedIn("u1"), linked = signedIn("u2");
        assertSame(result, new TaskDispatcher(result).then(done(null, new Exception("link failed"))));
        assertSame(linked, new TaskDispatcher(result).then(done(linked, null)));
        Task<AuthResult> failed = done(null, new Exception("no"));
        assertSame(failed, new TaskDispatcher(existing()).then(failed));

        linking.CredentialLinkModel link = new linking.CredentialLinkModel();
        // With no pending credential, the result passes through unchanged.
        assertSame(result, ((Task<?>) new MultiCallback(link).then(done(result, null))).getResult());
        link.pendingCredential = existing();
        Task<?> chained = (Task<?>) new MultiCallback(link).then(done(result, null));
        // The linking continuation completes through the main looper, so the looper is idled
        // before reading the chained result, which keeps the original user.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(result.user, ((AuthResult) chained.getResult()).user);
    }

    /**
     * Metadata rows are grouped by context id, here 2 for 1 and 1 for 2; drop rows are summed per
     * source, 3 + 2 = 5 for logs, under MESSAGE_TOO_OLD when read through TaskDispatcher.
     */
    @Test
    public void eventStoreRowsGroupMetadataAndCountDrops() {
        Map<Long, Set<EventStore.Metadata>> metadata = new HashMap<>();
        MatrixCursor rows = new MatrixCursor(new String[]{"context", "key", "value"});
        rows.addRow(new Object[]{1L, "a", "1"});
        rows.addRow(new Object[]{1L, "b", "2"});
        rows.addRow(new Object[]{2L, "c", "3"});
        new TaskDispatcher(metadata).advance(rows);
        assertEquals(2, metadata.get(1L).size());
        assertEquals(1, metadata.get(2L).size());

        EventStore store = new EventStore();
        MatrixCursor drops = new MatrixCursor(new String[]{"count", "source"});
        drops.addRow(new Object[]{3, "logs"});
        drops.addRow(new Object[]{2, "logs"});
        new TaskDispatcher(store).advance(drops);
        assertEquals(Long.valueOf(5), store.dropped.get("logs").get(LogEventDropped.Reason.MESSAGE_TOO_OLD));
    }

    /**
     * Read through MultiCallback, the same row shape counts under MAX_RETRIES_REACHED, with each
     * source kept apart.
     */
    @Test
    public void eventsDroppedAfterMaxRetriesAreCountedPerLogSource() {
        EventStore store = new EventStore();
        MatrixCursor drops = new MatrixCursor(new String[]{"count", "source"});
        drops.addRow(new Object[]{4, "logs"});
        drops.addRow(new Object[]{1, "crash"});
        new MultiCallback(store).advance(drops);
        assertEquals(Long.valueOf(4), store.dropped.get("logs").get(LogEventDropped.Reason.MAX_RETRIES_REACHED));
        assertEquals(Long.valueOf(1), store.dropped.get("crash").get(LogEventDropped.Reason.MAX_RETRIES_REACHED));
    }

    /**
     * Posts to a loopback HTTP server and checks the API key header, the gzipped JSON body, the
     * wait parsed from a gzipped reply, a redirect's Location, and code 500 when nothing listens.
     */
    @Test
    public void cctUploadPostsGzippedJsonAndReadsTheWaitOrRedirect() throws Exception {
        Map<String, String> seen = new ConcurrentHashMap<>();
        // Port 0 lets the system pick a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", x -> {
            seen.put("key", String.valueOf(x.getRequestHeaders().getFirst("X-Goog-Api-Key")));
            // The body is read through GZIPInputStream, so the assertion below also proves that
            // the request was gzipped.
            seen.put("body", new String(new GZIPInputStream(x.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8));
            // /old answers 302 with a Location and no body (-1); any other path answers 200 with a
            // gzipped JSON body sent in chunks (0).
            boolean moved = x.getRequestURI().getPath().equals("/old");
            x.getResponseHeaders().add(moved ? "Location" : "Content-Encoding", moved ? "https://logs.example/new" : "gzip");
            x.sendResponseHeaders(moved ? 302 : 200, moved ? -1 : 0);
            if (!moved) try (OutputStream out = new GZIPOutputStream(x.getResponseBody())) {
                out.write("{\"nextRequestWaitMillis\":4000}".getBytes(StandardCharsets.UTF_8));
            }
            x.close();
        });
        server.start();
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        TaskDispatcher upload = new TaskDispatcher(new CctTransportBackend(new JsonDataEncoder(), 5000));
        CctTransportBackend.HttpResponse sent = (CctTransportBackend.HttpResponse) upload.advance(
                new CctTransportBackend.HttpRequest(new URL(base + "/log"), Collections.singletonMap("events", 2), "k1"));
        assertEquals(200, sent.code);
        assertEquals(4000, sent.nextRequestWaitMillis);
        assertEquals("k1", seen.get("key"));
        // The map is encoded as JSON by JsonDataEncoder.
        assertEquals("{\"events\":2}", seen.get("body"));
        CctTransportBackend.HttpResponse moved = (CctTransportBackend.HttpResponse) upload.advance(
                new CctTransportBackend.HttpRequest(new URL(base + "/old"), Collections.emptyMap(), null));
        assertEquals("https://logs.example/new", moved.redirectUrl.toString());
        // String.valueOf turned a missing header into "null", so a null key sends no header.
        assertEquals("null", seen.get("key"));
        server.stop(0);
        int closedPort;
        // Binding port 0 and then closing the socket leaves a port nothing listens on, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        URL refused = new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), closedPort, "/log");
        // A refused connection is reported as code 500 instead of an exception.
        assertEquals(500, ((CctTransportBackend.HttpResponse) upload.advance(new CctTransportBackend.HttpRequest(refused, 1, null))).code);
    }

    /**
     * Activation copies the fetched config into the active cache, clears the fetched cache and
     * deletes its file, and passes the experiment list to A/B testing; Runnable::run runs every
     * step inline.
     */
    @Test
    public void remoteConfigActivationMakesTheFetchedConfigActive() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConfigCacheClient fetched = new ConfigCacheClient(new ConfigStorageClient(app, "fetched.json"));
        ConfigCacheClient active = new ConfigCacheClient(new ConfigStorageClient(app, "active.json"));
        ConfigContainer config = new ConfigContainer(new JSONObject().put("daily", "on"), 5L, new JSONArray("[{\"experimentId\":\"e1\",\"variantId\":\"v2\"}]"));
        fetched.put(config);
        FirebaseABTesting abt = new FirebaseABTesting();
        // then with null starts activation; a result of true means it activated.
        Task<?> activation = new MultiCallback(new FirebaseRemoteConfig(abt, Runnable::run, fetched, active)).then((Object) null);
        assertEquals(true, activation.getResult());
        assertSame(config, active.get().getResult());
        assertNull(fetched.get().getResult());
        assertFalse(app.getFileStreamPath("fetched.json").exists());
        // The experiment entry arrives as given, with variant v2.
        assertEquals("v2", abt.experiments.get(0).get("variantId"));
    }
}
