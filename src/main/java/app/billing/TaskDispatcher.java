/*
 * Maps many unrelated callback interfaces onto one class. Each constructor stores a target object
 * and a fixed kind number. Each callback method either switches on kind or casts target straight
 * to the one type it serves. A call therefore works only on a dispatcher built with the matching
 * constructor; a mismatch fails with ClassCastException. The callbacks publish results to
 * view-model operation values, update UI, process billing purchases, post encoded requests over
 * HTTP, walk database cursors and apply remote-config activation, and the two final fields set at
 * construction are their only state.
 */
package app.billing;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.datatransport.runtime.logging.Logging;
import androidx.lifecycle.Observer;

import billing.InAppProductsActivity;

import billingapi.AcknowledgeParams;
import billingapi.BillingResult;
import billingapi.PurchasesListener;

import com.google.android.datatransport.cct.CctTransportBackend;

import com.android.billingclient.api.Purchase;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.PendingIntentRequiredException;
import com.firebase.ui.auth.data.model.Resource;
import com.firebase.ui.auth.data.model.State;
import com.firebase.ui.auth.data.model.User;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.internal.zzp;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.veldevia.vikslib.activities.InAppProductAdapter;
import com.veldevia.vikslib.activities.InAppProductsBillingActivity;

import credentials.CredentialCheckViewModel;
import credentials.CredentialViewModel;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import eventstore.StoreReader;

import fragments.InputFragment;
import fragments.RefreshableFragment;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jsonencoding.JsonDataEncoder;

import linking.LinkedSignInViewModel;
import linking.LinkingViewModel;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import org.json.JSONArray;
import org.json.JSONException;

import com.google.android.datatransport.cct.internal.LogResponse;

import com.google.android.datatransport.runtime.TransportContext;

import signin.AnonymousSignInViewModel;
import signin.SignInViewModel;

import smartlock.SmartLockViewModel;

import com.google.android.datatransport.Encoding;

import ui.ViewHelper;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import veldevia.Inspirations.ImageGridActivity;
import veldevia.Inspirations.R;

/**
 * Each kind belongs to exactly one constructor, and 16 is never assigned. Methods that switch on
 * kind send every unlisted kind to their default branch, so that branch must match the constructor
 * meant for it.
 */
public final class TaskDispatcher implements PurchasesListener, Continuation, OnFailureListener, OnSuccessListener, ViewHelper.Listener, Observer, OnCompleteListener, SynchronizationGuard.CriticalSection, EventStore.Function, AnalyticsEventLogger, Deferred.DeferredHandler, SuccessContinuation, InAppProductAdapter.AdapterClickListener, Response.ErrorListener {
    // Selects which callback body runs for the wrapped target.
    public final int kind;
    /**
     * The object the callbacks act on, set once by the constructor; its runtime type must be the
     * one the running branch casts to, or the cast throws ClassCastException.
     */
    public final Object target;

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Only a dispatcher built from a SmartLockViewModel (kind 12) may receive this callback;
        // any other target fails this cast.
        SmartLockViewModel viewModel = (SmartLockViewModel) this.target;
        Objects.requireNonNull(viewModel);
        // Success publishes the response the view model already holds; the task's own result is
        // never read.
        if (task.isSuccessful()) {
            viewModel.operation.setValue(Resource.forSuccess(viewModel.response));
            return;
        }
        // Only a ResolvableApiException is turned into a PendingIntentRequiredException below; any
        // other exception, including null, is wrapped in a FirebaseUiException with the original
        // as cause.
        if (!(task.getException() instanceof ResolvableApiException)) {
            Log.w("SmartLockViewModel", "Non-resolvable exception: " + task.getException());
            viewModel.operation.setValue(Resource.forFailure(new FirebaseUiException(0, "Error when saving credential.", task.getException())));
            return;
        }
        viewModel.operation.setValue(Resource.forFailure(new PendingIntentRequiredException(((ResolvableApiException) task.getException()).o.r, 100)));
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // Kind 5 only; the cast fails for any other target.
        InputFragment fragment = (InputFragment) this.target;
        Resource resource = (Resource) obj;
        int requestCode = InputFragment.REQUEST_CODE;
        Objects.requireNonNull(fragment);
        // Only FAILURE clears the field; every other state leaves the typed text unchanged.
        if (resource.state == State.FAILURE) {
            fragment.inputField.setText("");
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        // Kinds 3, 7, 8 and 9 each publish the exception on their own view model; every other kind
        // falls to the CredentialCheckViewModel branch, meant for kind 11.
        switch (this.kind) {
            case 3:
                SignInViewModel signInViewModel = (SignInViewModel) this.target;
                signInViewModel.operation.setValue(Resource.forFailure(exc));
                return;
            case 7:
                LinkingViewModel linkingViewModel = (LinkingViewModel) this.target;
                linkingViewModel.operation.setValue(Resource.forFailure(exc));
                return;
            case 8:
                LinkedSignInViewModel linkedSignInViewModel = (LinkedSignInViewModel) this.target;
                linkedSignInViewModel.operation.setValue(Resource.forFailure(exc));
                return;
            case 9:
                CredentialViewModel credentialViewModel = (CredentialViewModel) this.target;
                credentialViewModel.operation.setValue(Resource.forFailure(exc));
                return;
            default:
                CredentialCheckViewModel credentialCheckViewModel = (CredentialCheckViewModel) this.target;
                credentialCheckViewModel.operation.setValue(Resource.forFailure(exc));
                return;
        }
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider event) {
        // Forwards the provider together with the library name given to the String constructor
        // (kind 20).
        CrashlyticsNativeComponentDeferredProxy.b((String) this.target, event);
    }

    @Override // ui.ViewHelper.Listener
    public void refreshView() {
        // Kind 4 only: refresh runs on every listener call, with no state check.
        int requestCode = RefreshableFragment.REQUEST_CODE;
        ((RefreshableFragment) this.target).refresh();
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // Kind 2 handles anonymous sign-in; every other kind falls to the RemoteConfigManager
        // branch, meant for kind 23, where obj must be a Boolean.
        switch (this.kind) {
            case 2:
                AnonymousSignInViewModel viewModel = (AnonymousSignInViewModel) this.target;
                AuthResult authResult = (AuthResult) obj;
                Objects.requireNonNull(viewModel);
                boolean isNewUser = ((zzp) authResult.getAdditionalUserInfo()).q;
                // The user is built with only the provider id set and every other field null.
                User user = new User("anonymous", null, null, null, null, null);
                if (AuthUI.e.contains("anonymous")) {
                    if (TextUtils.isEmpty(null)) {
                        throw new IllegalStateException("Token cannot be null when using a non-email provider.");
                    }
                }
                // The new-user flag read from the auth result is carried into the IdpResponse, and
                // the remaining arguments stay null.
                viewModel.operation.setValue(Resource.forSuccess(new IdpResponse(user, null, null, isNewUser, null, null)));
                return;
            default:
                RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) obj);
                return;
        }
    }

    @Override // billingapi.PurchasesListener
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        // Kind 0 only; any other target fails this cast.
        InAppProductsActivity inAppProductsActivity = (InAppProductsActivity) this.target;
        int requestCode = InAppProductsActivity.REQUEST_CODE;
        Objects.requireNonNull(inAppProductsActivity);
        int responseCode = billingResult.responseCode;
        // A zero code with a null list skips this loop and reaches the final else, which logs
        // "Other code: 0".
        if (responseCode == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // A purchase state of 4 means the purchase is still pending
                boolean purchased = (purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1;
                if (purchased) {
                    // A missing acknowledged flag defaults to true, so such purchases are not
                    // acknowledged here; only an explicit false triggers the call.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        String purchaseToken = purchase.a();
                        if (purchaseToken == null) {
                            // Throwing here also stops processing of every purchase later in the
                            // list.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgeParams params = new AcknowledgeParams();
                        params.purchaseToken = purchaseToken;
                        // The shared CursorAdvancer listener ignores the acknowledgement result,
                        // and the ad-free check below does not wait for it.
                        inAppProductsActivity.billingClient.acknowledgePurchase(params, CursorAdvancer.INSTANCE);
                    }
                    // Ad-free is enabled for any purchased entry that matches, whether or not it
                    // needed acknowledging.
                    if (purchase.b().equals("exampledev.adfree")) {
                        inAppProductsActivity.enableAdFree();
                    }
                } else {
                    continue;
                }
            }
            return;
        }
        // Among non-zero codes, 1 only logs, 7 enables ad-free just as a matching purchase does,
        // and any other value is logged at debug level.
        if (responseCode == 1) {
            Log.e("InAppBilling", "User Cancelled Adfree");
        } else if (responseCode == 7) {
            inAppProductsActivity.enableAdFree();
        } else {
            Log.d("InAppBilling", "Other code: " + billingResult.responseCode);
        }
    }

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.EventStore.Function
    public Object advance(Object obj) {
        // Kind 13 posts a request, kind 17 records dropped events, and every other kind falls to
        // the map branch, meant for kind 18.
        switch (this.kind) {
            case 13: {
                CctTransportBackend backend = (CctTransportBackend) this.target;
                CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) obj;
                Objects.requireNonNull(backend);
                try {
                    Logging.d("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed, so that 301, 302 and 307 can be returned to the
                    // caller with their Location header.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.0"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Opening the output stream is what connects, so connection failures surface
                    // here; closing the resources in reverse order closes the gzip stream first,
                    // which writes its trailer before the response is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                        ((JsonDataEncoder) backend.dataEncoder).encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctTransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctTransportBackend.HttpResponse(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    Logging.i("CctTransportBackend", "Status Code: " + responseCode);
                    Logging.i("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
                    Logging.i("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // For example, 404 returns at once with no redirect and a zero wait; 200 is
                    // the only code whose body is read.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
                        }
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream contentStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                            // The wait value comes from the parsed JSON body; any read or parse
                            // IOException leaves through the outer catch.
                            long nextRequestWaitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(contentStream))).nextRequestWaitMillis;
                            return new CctTransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
                        }
                    }
                    // Only 301, 302 and 307 reach here; a missing Location header makes the URL
                    // constructor throw MalformedURLException, which the outer catch rethrows.
                    return new CctTransportBackend.HttpResponse(responseCode, new URL(connection.getHeaderField("Location")), 0L);
                } catch (IOException e) {
                    // IOExceptions from opening the connection or reading the response leave
                    // unchecked through rethrow, because advance declares no checked exceptions.
                    throw rethrow(e);
                }
            }
            case 17:
                EventStore eventStore = (EventStore) this.target;
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventStore.DEFAULT_ENCODING;
                Objects.requireNonNull(eventStore);
                // Each row holds a count in column 0 and a source in column 1; a row (3, "x")
                // records 3 events from "x" dropped as MESSAGE_TOO_OLD.
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String source = cursor.getString(1);
                    eventStore.recordLogEventDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, source);
                }
                // Runs only for its side effects on the store, so null is the result.
                return null;
            default:
                Map map = (Map) this.target;
                Cursor metadataCursor = (Cursor) obj;
                Encoding defaultEncoding = EventStore.DEFAULT_ENCODING;
                // Groups rows by the context id in column 0: rows (5, a, b) and (5, c, d) leave
                // one entry for 5 whose set holds two Metadata built from columns 1 and 2.
                while (metadataCursor.moveToNext()) {
                    long contextId = metadataCursor.getLong(0);
                    Set metadata = (Set) map.get(Long.valueOf(contextId));
                    // A set is created on the first row for an id and reused by later rows, so the
                    // map passed to the constructor is filled in place.
                    if (metadata == null) {
                        metadata = new HashSet();
                        map.put(Long.valueOf(contextId), metadata);
                    }
                    metadata.add(new EventStore.Metadata(metadataCursor.getString(1), metadataCursor.getString(2), null));
                }
                return null;
        }
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        // Kind 27 only: hides the progress indicator and shows the connection-error text, whatever
        // the VolleyError holds.
        ImageGridActivity imageGridActivity = (ImageGridActivity) this.target;
        imageGridActivity.progressIndicator.setVisibility(View.GONE);
        imageGridActivity.infoDisplayArea.setText(R.string.connection_error);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Kind 14 returns whatever the reader yields; every other kind falls to the
        // WorkInitializer branch, meant for kind 15.
        switch (this.kind) {
            case 14:
                return ((StoreReader) this.target).read();
            default:
                WorkInitializer initializer = (WorkInitializer) this.target;
                // Every active context loaded from the store is handed to the scheduler while the
                // guard running this section is held, so loading and scheduling happen under one
                // lock.
                Iterator<TransportContext> it = initializer.store.loadActiveContexts().iterator();
                while (it.hasNext()) {
                    initializer.scheduler.schedule(it.next(), 1);
                }
                return null;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        boolean activated;
        // Kinds 1, 6, 10, 21 and 22 have their own branches; every other kind falls to the
        // FirebaseRemoteConfig branch, meant for kind 24.
        switch (this.kind) {
            case 1:
                AuthUI authUI = (AuthUI) this.target;
                Set<String> set = AuthUI.c;
                Objects.requireNonNull(authUI);
                // getResult throws when the previous task failed, so signOut is reached only after
                // success, and otherwise the failure propagates.
                task.getResult();
                authUI.b.signOut();
                return null;
            case 6:
                AuthCredential authCredential = (AuthCredential) this.target;
                // A failed task is returned unchanged so its failure carries on; on success the
                // stored credential is linked to the signed-in user.
                if (!task.isSuccessful()) {
                    return task;
                }
                return ((AuthResult) task.getResult()).getUser().linkWithCredential(authCredential);
            case 10:
                // On failure the AuthResult given to the constructor stands in for the missing
                // result, so the chain continues as a success.
                return !task.isSuccessful() ? (AuthResult) this.target : (AuthResult) task.getResult();
            case 21:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, task);
            case 22:
                return Utils.c((CountDownLatch) this.target, task);
            default:
                FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.target;
                Objects.requireNonNull(remoteConfig);
                // An unsuccessful task yields false and touches neither the cache nor the file.
                if (task.isSuccessful()) {
                    ConfigCacheClient cacheClient = remoteConfig.c;
                    // Each client is locked only while it is being changed.
                    synchronized (cacheClient) {
                        cacheClient.c = Tasks.forResult(null);
                    }
                    ConfigStorageClient storage = cacheClient.b;
                    synchronized (storage) {
                        // Deletes the file whose name the storage client holds, from that client's
                        // context.
                        storage.context.deleteFile(storage.fileName);
                    }
                    // A null result still counts as activated and is only logged.
                    if (task.getResult() != null) {
                        JSONArray experiments = ((ConfigContainer) task.getResult()).d;
                        if (remoteConfig.a != null) {
                            try {
                                // JSON parse errors are logged as errors and ABT update errors as
                                // warnings; neither changes the true result.
                                remoteConfig.a.c(FirebaseRemoteConfig.toExperimentInfoMaps(experiments));
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (AbtException e) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                            }
                        }
                        activated = true;
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                        activated = true;
                    }
                } else {
                    activated = false;
                }
                return Boolean.valueOf(activated);
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        // The incoming value is ignored; the next step always receives the fetch response given to
        // the constructor (kind 25), in an already completed task.
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) this.target;
        int[] codes = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        return Tasks.forResult(fetchResponse);
    }

    @Override // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
    public void logEvent(String name, Bundle bundle) {
        // Forwards name and bundle to the proxy given to the constructor (kind 19).
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) this.target, name, bundle);
    }

    /**
     * Each constructor pairs its target with a fixed kind, and the callbacks rely on that pairing
     * to choose a branch.
     */
    public TaskDispatcher(AnonymousSignInViewModel viewModel) {
        this.kind = 2;
        this.target = viewModel;
    }

    public TaskDispatcher(SignInViewModel viewModel) {
        this.kind = 3;
        this.target = viewModel;
    }

    public TaskDispatcher(InAppProductsActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public TaskDispatcher(AuthUI authUI) {
        this.kind = 1;
        this.target = authUI;
    }

    public TaskDispatcher(AuthCredential credential) {
        this.kind = 6;
        this.target = credential;
    }

    public TaskDispatcher(AuthResult result) {
        this.kind = 10;
        this.target = result;
    }

    public TaskDispatcher(AnalyticsDeferredProxy proxy) {
        this.kind = 19;
        this.target = proxy;
    }

    public TaskDispatcher(SessionReportingCoordinator coordinator) {
        this.kind = 21;
        this.target = coordinator;
    }

    public TaskDispatcher(RemoteConfigManager manager) {
        this.kind = 23;
        this.target = manager;
    }

    public TaskDispatcher(FirebaseRemoteConfig remoteConfig) {
        this.kind = 24;
        this.target = remoteConfig;
    }

    public TaskDispatcher(ConfigFetchHandler.FetchResponse fetchResponse) {
        this.kind = 25;
        this.target = fetchResponse;
    }

    public TaskDispatcher(InAppProductsBillingActivity activity) {
        this.kind = 26;
        this.target = activity;
    }

    public TaskDispatcher(WorkInitializer initializer) {
        this.kind = 15;
        this.target = initializer;
    }

    public TaskDispatcher(RefreshableFragment fragment) {
        this.kind = 4;
        this.target = fragment;
    }

    public TaskDispatcher(InputFragment fragment) {
        this.kind = 5;
        this.target = fragment;
    }

    public TaskDispatcher(StoreReader reader) {
        this.kind = 14;
        this.target = reader;
    }

    public TaskDispatcher(EventStore eventStore) {
        this.kind = 17;
        this.target = eventStore;
    }

    public TaskDispatcher(String libraryName) {
        this.kind = 20;
        this.target = libraryName;
    }

    public TaskDispatcher(Map map) {
        this.kind = 18;
        this.target = map;
    }

    public TaskDispatcher(CountDownLatch latch) {
        this.kind = 22;
        this.target = latch;
    }

    public TaskDispatcher(LinkingViewModel viewModel) {
        this.kind = 7;
        this.target = viewModel;
    }

    public TaskDispatcher(LinkedSignInViewModel viewModel) {
        this.kind = 8;
        this.target = viewModel;
    }

    public TaskDispatcher(CredentialViewModel viewModel) {
        this.kind = 9;
        this.target = viewModel;
    }

    public TaskDispatcher(CredentialCheckViewModel viewModel) {
        this.kind = 11;
        this.target = viewModel;
    }

    public TaskDispatcher(SmartLockViewModel viewModel) {
        this.kind = 12;
        this.target = viewModel;
    }

    public TaskDispatcher(ImageGridActivity activity) {
        this.kind = 27;
        this.target = activity;
    }

    public TaskDispatcher(CctTransportBackend backend) {
        this.kind = 13;
        this.target = backend;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
