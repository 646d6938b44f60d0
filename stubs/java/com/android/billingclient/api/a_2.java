// Stand-in for the Play Billing client: a local store that answers unpaid, on the main looper, from stubdata/billing-products.json.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import billingapi.AcknowledgeListener;
import billingapi.AcknowledgeParams;
import billingapi.BillingResult;
import billingapi.BillingSetupCallback;
import billingapi.PurchaseResponseListener;
import billingapi.PurchasesUpdateListener;
import billingapi.SkuDetailsQuery;

public class a_2 {
    /** Owned purchases as JSON; only addOwnedPurchaseForTest adds to it. */
    private static final List<JSONObject> owned = new ArrayList<>();
    private static final List<a_2> clients = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdateListener listener;
    private boolean ready;

    public a_2(Context context, PurchasesUpdateListener listener) {
        this.listener = listener;
        clients.add(this);
    }

    /**
     * For tests only: records an owned purchase ("inapp" or "subs") and reports it as purchased to
     * the clients that are connected, as the store does for a purchase made elsewhere.
     */
    public static void addOwnedPurchaseForTest(String productId, String type) throws JSONException {
        JSONObject json = new JSONObject().put("productId", productId).put("type", type)
                .put("purchaseToken", "token-" + productId).put("purchaseState", 0).put("acknowledged", false);
        owned.add(json);
        for (a_2 client : clients) {
            if (client.ready && client.listener != null) {
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(new Purchase(json.toString()));
                client.main.post(() -> client.listener.onPurchasesUpdated(new BillingResult(0), purchases));
            }
        }
    }

    /** For tests only: forgets owned purchases and clients, so each test starts unpaid. */
    public static void resetForTest() {
        owned.clear();
        clients.clear();
    }

    /** Starts the connection; the listener hears OK. */
    public void f(BillingSetupCallback setupListener) {
        // Always reports OK and never calls onBillingServiceDisconnected, unlike the Play client,
        // which can fail setup or lose the service.
        main.post(() -> {
            ready = true;
            setupListener.onBillingSetupFinished(new BillingResult(0));
        });
    }

    public boolean b() {
        return ready;
    }

    /** Answers a product-detail query from the product list. */
    public void e(SkuDetailsQuery query, PurchaseResponseListener responseListener) {
        // Works before f has connected, unlike the Play client, which answers SERVICE_DISCONNECTED
        // while not ready; d, launchBillingFlow and acknowledgePurchase skip that check too.
        List<SkuDetails> results = new ArrayList<>();
        try {
            JSONArray products = new JSONArray(readProducts());
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                if (query.skuType.equals(product.optString("type")) && query.skuList.contains(product.optString("productId"))) {
                    results.add(new SkuDetails(product.toString()));
                }
            }
        } catch (IOException | JSONException e) {
            // A missing or malformed product file throws here rather than reaching the listener as
            // an error code, as the Play client's failures do.
            throw new IllegalStateException(e);
        }
        main.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(0), results));
    }

    /** The owned purchases of a type ("inapp" or "subs"). */
    public Purchase.PurchasesResult d(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        for (JSONObject json : owned) {
            if (skuType.equals(json.optString("type"))) {
                try {
                    purchases.add(new Purchase(json.toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return new Purchase.PurchasesResult(new BillingResult(0), purchases);
    }

    /** A purchase flow buys nothing: it ends with USER_CANCELED (1), or ITEM_ALREADY_OWNED (7) for an owned product. */
    public void launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        int code = 1;
        for (JSONObject json : owned) {
            if (json.optString("productId").equals(skuDetails.a())) code = 7;
        }
        int responseCode = code;
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(responseCode), null));
    }

    public void acknowledgePurchase(AcknowledgeParams params, AcknowledgeListener ackListener) {
        for (JSONObject json : owned) {
            if (json.optString("purchaseToken").equals(params.purchaseToken)) {
                try {
                    json.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        main.post(() -> ackListener.onBillingEvent(new BillingResult(0)));
    }

    private static String readProducts() throws IOException {
        try (InputStream in = a_2.class.getResourceAsStream("/stubdata/billing-products.json")) {
            if (in == null) throw new IOException("stubdata/billing-products.json is not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }
}
