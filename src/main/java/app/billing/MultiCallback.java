/*
 * Carries one callback object for many unrelated asynchronous sources: billing, Firebase auth
 * tasks, remote config, event storage, Volley, Crashlytics and rewarded ads. Each constructor
 * stores its owner in target and a number in kind, and every callback casts target back to the
 * type it expects. Only onSkuDetailsResponse, onFailure and then(Task) switch on kind. The other
 * methods cast target directly, so an instance may only be registered for the interface that
 * matches the constructor that made it. Otherwise the cast throws ClassCastException.
 */
package app.billing;

import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.model.Resource;
import com.firebase.ui.auth.data.model.User;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.gson.Gson;
import com.veldevia.vikslib.activities.InAppBillingManager;
import com.veldevia.vikslib.activities.InAppProductsBillingActivity;

import app.feed.StoriesData;
import app.rewards.ActivityRewardHost;
import app.rewards.RewardedVideoManager;

import es.dmoral.toasty.Toasty;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import eventstore.StoreOperation;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import linking.AcknowledgeCallback;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import model.ImageTile;

import org.json.JSONArray;

import billingapi.AcknowledgeRequest;
import billingapi.BillingResponse;
import billingapi.PurchasesUpdateListener;
import billingapi.PurchaseResponseListener;

import veldevia.Inspirations.ImageGridActivity;
import veldevia.Inspirations.R;
import veldevia.Inspirations.StoriesActivity;

public final class MultiCallback implements    PurchaseResponseListener,
        OnFailureListener,
        com.google.android.gms.tasks.Continuation,
        OnSuccessListener,
        SynchronizationGuard.CriticalSection,
        EventStore.Function,
        Deferred.DeferredHandler,
        com.google.android.gms.tasks.SuccessContinuation,
        PurchasesUpdateListener,
        Response.Listener,
        Response.ErrorListener,
        com.google.android.gms.ads.OnUserEarnedRewardListener
{

    /**
     * Set once by the constructor to say what target is. For example, 0 is BillingSetupListener,
     * 12 is EventStore, 18 is InAppProductsBillingActivity and 19 is ActivityRewardHost.
     */
    public final int kind;
    /**
     * The owner the callbacks act on. Its real type is fixed by kind.
     */
    public  final Object target;

    public MultiCallback(authflow.AuthOperationModel target) {
        kind=2;
        this.target=target;
    }
    public MultiCallback(authflow.ProviderOperationModel target) {
        kind=4;
        this.target=target;
    }

    public MultiCallback(KickoffActivity target) {
        kind=1;
        this.target=target;
    }

    public MultiCallback(AuthResult target) {
        kind=3;
        this.target=target;
    }
    public MultiCallback(CrashlyticsNativeComponentDeferredProxy target) {
        kind=14;
        this.target=target;
    }
    public MultiCallback(RemoteConfigManager target) {
        kind=15;
        this.target=target;
    }
    public MultiCallback(com.google.firebase.remoteconfig.FirebaseRemoteConfig target) {
        kind=16;
        this.target=target;
    }
    public MultiCallback(com.veldevia.vikslib.activities.InAppProductsBillingActivity target) {
        kind=18;
        this.target=target;
    }

    public MultiCallback(InAppBillingManager target) {
        kind=17;
        this.target=target;
    }

    public MultiCallback(StoreOperation target) {
        kind=11;
        this.target=target;
    }

    public MultiCallback(EventStore target) {
        kind=12;
        this.target=target;
    }

    public MultiCallback(emaillink.EmailLinkSignInModel target) {
        kind=5;
        this.target=target;
    }
    public MultiCallback(emaillink.EmailLinkRequestModel target) {
        kind=6;
        this.target=target;
    }
    public MultiCallback(emaillink.EmailLinkVerifyModel target) {
        kind=7;
        this.target=target;
    }
    public MultiCallback(linking.CredentialLinkModel target) {
        kind=8;
        this.target=target;
    }
    public MultiCallback(linking.LinkingOperationModel target) {
        kind=9;
        this.target=target;
    }
    public MultiCallback(collision.CollisionHandlingModel target) {
        kind=10;
        this.target=target;
    }
    public MultiCallback(ImageGridActivity target) {
        kind=20;
        this.target=target;
    }
    public MultiCallback(StoriesActivity target) {
        kind=21;
        this.target=target;
    }
    public MultiCallback(ActivityRewardHost target) {
        kind=19;
        this.target=target;
    }
    public MultiCallback(BillingSetupListener target) {
        kind=0;
        this.target=target;
    }

    /**
     * Used only with kind 12. It walks every row the cursor yields and records each one as dropped
     * for reaching its retry limit.
     */
    @Override
    public Object advance(Object value) {
        EventStore owner=(EventStore)target;
        Cursor cursor=(Cursor) value;

        Objects.requireNonNull(owner);
        // moveToNext returns false on an empty cursor, so no rows means nothing is recorded.
        // Column 0 must hold an int id and column 1 a string.
        while (cursor.moveToNext()) {

            int id = cursor.getInt(0);
            String task = cursor.getString(1);

            owner.recordLogEventDropped( id,   LogEventDropped.Reason.MAX_RETRIES_REACHED,  task);

        }

        // The callback only has side effects, so it returns null as its result.
        return null;
    }



    @Override
    public void onSkuDetailsResponse(BillingResponse billingResult, List results) {

        // Kind 0 serves BillingSetupListener. Every other kind falls to default and is cast to
        // InAppProductsBillingActivity, so only kind 18 is valid there.
        switch (kind){
            case 0:
                BillingSetupListener ptr0=(BillingSetupListener) target;
                Objects.requireNonNull(ptr0);
                if (billingResult.responseCode ==0) {
                    if (results != null) {

                        for (SkuDetails details : (List<SkuDetails>) results) {
                            // Only the ad-free product is used. Its details are kept on the
                            // activity, its price is shown, and the purchase and restore buttons
                            // are enabled.
                            if ("exampledev.adfree".equals(details.a())) {
                                ptr0.activity.adFreeSkuDetails = details;
                                ((TextView) ptr0.activity.findViewById(R.id.inapp_product_price)).setText(ptr0.activity.adFreeSkuDetails.b.optString("price"));
                                ptr0.activity.purchaseButton.setEnabled(true);
                                ptr0.activity.findViewById(R.id.restore_adfree_button).setEnabled(true);

                            }
                        }
                    }
                }
                break;
            default:
                InAppProductsBillingActivity ptr18 = (InAppProductsBillingActivity) target;
                Objects.requireNonNull(ptr18);
                if (billingResult.responseCode ==0) {
                    if (results != null) {
                        for (SkuDetails skuDetails : (List<SkuDetails>) results) {
                            // Details whose id is not already a key in products are ignored. Known
                            // products get their details attached.
                            if (ptr18.products.containsKey(skuDetails.a())) {
                                ptr18.products.get(skuDetails.a()).skuDetails = skuDetails;
                            }
                        }
                        // The adapter list is rebuilt from every product in the map, including any
                        // that got no details this time.
                        ptr18.productAdapter.items = new ArrayList<>(ptr18.products.values());
                        ptr18.productAdapter.a.b();
                    }
                }
                // Hides the spinner whatever the result code, so a failed query still ends the
                // loading state.
                ptr18.progressBar.setVisibility(View.GONE);
                break;
        }

    }

    @Override

    public void onFailure(Exception e) {
        // Kinds 1, 2, 4, 6, 7, 9 and 10 have their own cases. Any other kind reaches default and
        // is handed to RemoteConfigManager, so that path suits only kind 15.
        switch (kind){
            case 1:
                KickoffActivity ptr1 = (KickoffActivity) target;
                Objects.requireNonNull(ptr1);
                // Wraps the exception in a FirebaseUiException with code 2 and passes it on as an
                // IdpResponse, together with 0.
                ptr1.c0(0, IdpResponse.from(new com.firebase.ui.auth.FirebaseUiException(2, e)));
                break;
            case 2:
                authflow.AuthOperationModel ptr2 = (authflow.AuthOperationModel) target;
                ptr2.state.setValue( Resource.forFailure(e));
                break;
            case 4:
                authflow.ProviderOperationModel ptr4=(authflow.ProviderOperationModel)target;
                ptr4.state.setValue( Resource.forFailure(e));
                break;
            default:
                RemoteConfigManager.b((RemoteConfigManager) target,e);
                break;
            case 6:
                emaillink.EmailLinkRequestModel ptr6=(emaillink.EmailLinkRequestModel)target;
                ptr6.state.setValue( Resource.forFailure(e));
                break;
            case 7:
                emaillink.EmailLinkVerifyModel ptr7=(emaillink.EmailLinkVerifyModel)target;
                ptr7.state.setValue( Resource.forFailure(e));
                break;
            case 9:
                linking.LinkingOperationModel ptr9=(linking.LinkingOperationModel)target;
                ptr9.state.setValue( Resource.forFailure(e));
                break;
            case 10:
                collision.CollisionHandlingModel ptr10=(collision.CollisionHandlingModel)target;

                Objects.requireNonNull(ptr10);
                // A user collision is handed to handleCollision with the exception's p field
                // instead of being reported. Any other exception becomes a failure Resource.
                if (e instanceof FirebaseAuthUserCollisionException) {
                    FirebaseAuthUserCollisionException ex = (FirebaseAuthUserCollisionException) e;

                    ptr10.handleCollision(ex.p);
                } else {
                    ptr10.state.setValue(Resource.forFailure(e));
                }
                break;

        }
    }

    /**
     * Used only with kind 5. It turns a successful email-link sign-in AuthResult into an
     * IdpResponse for the model.
     */
    @Override
    public void onSuccess(Object value) {
        emaillink.EmailLinkSignInModel ptr=(emaillink.EmailLinkSignInModel) target;
        com.google.firebase.auth.AuthResult result=(com.google.firebase.auth.AuthResult) value;
        Objects.requireNonNull(ptr);
        FirebaseUser firebaseUser = result.getUser();

        String email = firebaseUser.getEmail();
        String name = firebaseUser.getDisplayName();
        Uri photoUri = firebaseUser.getPhotoUrl();

        // The user is built from the Firebase user's email, display name and photo under the
        // "emailLink" provider, with no phone number.
        User user = new User("emailLink", email, null, name, photoUri, null);

        if (AuthUI.e.contains("emailLink") && TextUtils.isEmpty(null)) {

            throw new IllegalStateException( "Token cannot be null when using a non-email provider.");

        }

        // Finishes the model's sign-in with an IdpResponse that has no token or secret, plus the
        // original AuthResult.
        ptr.completeSignIn(new IdpResponse(user, null, null, false, null, null), result);
    }

    @Override
    public Object then(Task task) {
        // Kind 3 ignores the incoming task and returns a task already completed with the stored
        // AuthResult. All other kinds are treated as kind 8.
        switch(kind){
            case 3:
                return Tasks.forResult((com.google.firebase.auth.AuthResult) target);
            default:
                linking.CredentialLinkModel ptr8 = (linking.CredentialLinkModel) target;
                Objects.requireNonNull(ptr8);
                AuthResult result = (AuthResult) task.getResult();
                // With no pending credential, the sign-in result passes straight through.
                // Otherwise the credential is linked to the signed-in user, and TaskDispatcher is
                // given the original result to continue from.
                return ptr8.pendingCredential == null ? Tasks.forResult(result) : result.getUser().linkWithCredential(ptr8.pendingCredential)
                        .continueWith(new TaskDispatcher(result));
        }
    }

    /**
     * Used only with kind 20. It parses one page of JSON image tiles into the shared StoriesData
     * and then redraws the grid.
     */
    @Override
    public void onResponse(Object response) {
        JSONArray jsonArray=(JSONArray) response;
        ImageGridActivity ptr=(ImageGridActivity)target;
        Objects.requireNonNull(ptr);
        List<ImageTile> images=new ArrayList<>();
        try {
            // Any parse failure is caught and the empty list made above is kept, so bad data acts
            // like an empty page.
            images = Arrays.asList(new Gson().fromJson(jsonArray.toString(),ImageTile[].class));
        } catch (Exception e) {
            // malformed data leaves the list empty
        }
        if (images != null) {
            if (images.size() > 0) {
                // A page with tiles is appended, and the page counter advances, for example from 2
                // to 3.
                StoriesData.imageTiles.addAll(images);
                StoriesData.imagesPage++;
            } else {
                // An empty page sets the counter to -1.
                StoriesData.imagesPage = -1;
            }
        }
        // Runs whether or not tiles arrived, so the grid is redrawn even after an empty or bad
        // page.
        ptr.showGrid();
    }

    /**
     * Used only with kind 16. The incoming Void value is ignored.
     */
    @Override
    public Task then(Object value) {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig target0=(com.google.firebase.remoteconfig.FirebaseRemoteConfig)target;
        Void unused=(Void) value;
        Task<com.google.firebase.remoteconfig.internal.ConfigContainer> firstTask = target0.c.get();
        Task<com.google.firebase.remoteconfig.internal.ConfigContainer> secondTask = target0.d.get();
        // whenAllComplete waits for both config tasks to finish, whether they succeed or fail.
        // ActivationContinuation then runs on executor b with both tasks, so it must check each
        // task's outcome itself.
        return Tasks.whenAllComplete(firstTask, secondTask).continueWithTask(target0.b,  new configtasks.ActivationContinuation(target0,firstTask,secondTask));
    }

    /**
     * Used only with kind 17. It acknowledges new purchases and marks purchased items active on
     * the manager.
     */
    @Override
    public void onPurchasesUpdated(BillingResponse billingResult, List list) {
        com.veldevia.vikslib.activities.InAppBillingManager manager=(com.veldevia.vikslib.activities.InAppBillingManager) target;
        Objects.requireNonNull(manager);


        if (billingResult.responseCode ==0) {
            if (list!= null) {
                for (Purchase purchase : (List<Purchase>) list) {

                    // A missing purchaseState counts as 1.
                    final int purchaseState = purchase.c.optInt("purchaseState", 1);
                    // state 4 is not treated as purchased
                    int purchaseKind = purchaseState != 4 ? 1 : 2;
                    // A missing "acknowledged" flag counts as acknowledged. For example, state 1
                    // with acknowledged false gives purchaseKind 1 and isAcknowledged 2, so the
                    // purchase is acknowledged and then marked active. State 4 skips both steps.
                    int isAcknowledged = purchaseKind == 1 ? (purchase.c.optBoolean("acknowledged", true) ? 1 : 2) : 1;

                    // Only unacknowledged purchases are acknowledged. A purchase with no token
                    // throws here instead of sending an empty request.
                    if (isAcknowledged == 2 && purchaseKind == 1) {

                        String token = purchase.a();
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgeRequest params = new AcknowledgeRequest();
                        params.purchaseToken = token;
                        // The acknowledgement is only sent here, not awaited. markActive below
                        // runs without waiting for it.
                        manager.billingClient.acknowledgePurchase(params, AcknowledgeCallback.INSTANCE);
                    }
                    if (purchaseKind == 1) {
                        manager.markActive(purchase.b());
                    }


                }



            }
        } else if( billingResult.responseCode==7){
           // Code 7 reuses the manager's lastMessage as the item to activate. An empty value
           // leaves nothing marked.
           if (!manager.lastMessage.isEmpty()) {
               manager.markActive(manager.lastMessage);
           }
        }


    }

    /**
     * Used only with kind 21. Any Volley error shows the same short connection-error toast.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        StoriesActivity ptr=(StoriesActivity)target;
        Toasty.error(ptr, R.string.connection_error, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Used only with kind 11. It returns whatever the store operation produces.
     */
    @Override
    public Object execute() {
        return  ((StoreOperation) target).perform();
    }

    /**
     * Used only with kind 14. It passes the provider to the Crashlytics proxy.
     */
    @Override
    public void handle(Provider event) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) target, event);
    }

    @Override
    public void onUserEarnedReward(int amount) {
        // kind 19: the watched video activates the manager's current key, stored the way
        // RewardedVideoManager reads it back; the menu is rebuilt so the star shows it.
        RewardedVideoManager manager = ((ActivityRewardHost) target).manager;
        // put replaces any earlier date for the same status key, so each key keeps only its most
        // recent activation time.
        manager.activations.put(manager.status, new Date());
        // The whole map is written again as one JSON string. apply saves in the background without
        // reporting failure.
        PreferenceManager.getDefaultSharedPreferences(manager.context).edit()
                .putString("RewardedVideoActivations", new Gson().toJson(manager.activations)).apply();
        ((ActivityRewardHost) target).activity.invalidateOptionsMenu();
    }
}
