package app.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.MatrixCursor;
import android.os.Looper;

import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.data.model.PendingIntentRequiredException;
import com.firebase.ui.auth.data.model.a_2;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.c_2;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzp;

import eventstore.EventStore;
import metrics.DropStats;
import smartlock.SmartLockViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherLibraryTest {

    private static <T> c_2<T> done(T value, Exception e) {
        c_2<T> task = new c_2<>();
        task.complete(value, e);
        return task;
    }

    private static AuthResult signedIn(String uid) {
        return new AuthResult(new FirebaseUser(null, uid, "Ann", "ann@a.example"), new zzp(false));
    }

    private static EmailAuthCredential existing() {
        return new EmailAuthCredential("ann@a.example", "pw", null, null, false);
    }

    @Test
    public void smartLockSaveReportsSuccessResolutionOrError() {
        SmartLockViewModel model = new SmartLockViewModel();
        TaskDispatcher onSaved = new TaskDispatcher(model);
        onSaved.onCredentialSaved(done(null, null));
        assertEquals(a_2.SUCCESS, model.operation.getValue().state);

        onSaved.onCredentialSaved(done(null, new ResolvableApiException(new Status(6, "resolve", null))));
        assertEquals(100, ((PendingIntentRequiredException) model.operation.getValue().exception).requestCode);

        onSaved.onCredentialSaved(done(null, new IllegalStateException("broken")));
        assertEquals(FirebaseUiException.class, model.operation.getValue().exception.getClass());
    }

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

    @Test
    public void signInResultsCarryOnThroughLinking() throws Exception {
        AuthResult result = signedIn("u1"), linked = signedIn("u2");
        assertSame(result, new TaskDispatcher(result).then(done(null, new Exception("link failed"))));
        assertSame(linked, new TaskDispatcher(result).then(done(linked, null)));
        c_2<AuthResult> failed = done(null, new Exception("no"));
        assertSame(failed, new TaskDispatcher(existing()).then(failed));

        linking.CredentialLinkModel link = new linking.CredentialLinkModel();
        assertSame(result, ((Task<?>) new MultiCallback(link).then(done(result, null))).l());
        link.pendingCredential = existing();
        Task<?> chained = (Task<?>) new MultiCallback(link).then(done(result, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(result.user, ((AuthResult) chained.l()).user);
    }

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
        assertEquals(Long.valueOf(5), store.dropped.get("logs").get(DropStats.Reason.MESSAGE_TOO_OLD));
    }
}
