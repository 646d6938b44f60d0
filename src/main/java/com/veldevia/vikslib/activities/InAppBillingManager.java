/*
 * Keeps the configured SKU lists, the billing client and the owned products, which are saved as a
 * JSON array in default shared preferences under one key. buildProductMap merges that saved list
 * with placeholders for every configured SKU. queryPurchases and markActive update the saved list
 * from the client's purchases and then push the change into the product activity, which the
 * listener is assumed to be. Every read goes back to preferences rather than to a cached copy.
 */
package com.veldevia.vikslib.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import base.InAppFilter;
import base.SubscriptionFilter;

import app.billing.MultiCallback;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.veldevia.vikslib.model.InAppProduct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class InAppBillingManager {

    public String lastMessage = "";
    public final String[] subscriptionSkus = {"example.qc.sub.pro"};
    public final String[] inAppSkus = {"example.qc.pro", "example.qc.customtemplates", "example.qc.photofilters"};
    public final com.android.billingclient.api.a_2 billingClient;
    public final BillingManagerListener listener;
    public final Context context;

    public InAppBillingManager(Context context, BillingManagerListener listener) {
        MultiCallback callback = new MultiCallback(this);
        this.context = context;
        this.listener = listener;
        // The client is only created here; the activity passes it an InAppBillingListener right
        // after this constructor returns, and MultiCallback keeps a reference to this manager.
        this.billingClient = new com.android.billingclient.api.b_2(null, context, callback);
    }

    /**
     * Returns a new mutable list on every call, so callers can add to it; a missing key gives the
     * empty default and an empty list, and JSON that Gson can't parse is swallowed with the same
     * result.
     */
    public static List<InAppProduct> loadProducts(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String serializedProductDetails = prefs.getString("InAppActiveItems", "");
        try {
            if (!serializedProductDetails.isEmpty()) {
                Gson gson = new GsonBuilder().create();
                InAppProduct[] products = gson.fromJson(serializedProductDetails, InAppProduct[].class);
                return new ArrayList<>(Arrays.asList(products));
            }
        } catch (Exception ee) {
            // Unreadable saved data is treated as no saved products
        }
        return new ArrayList<>();
    }

    /**
     * Saved entries go in first, so they win over the placeholders; missing configured SKUs get an
     * inactive entry with timestamp 0. With one saved active example.qc.pro, the map has four
     * entries and only that one is active. A repeated saved SKU keeps its later entry.
     */
    public Map<String, InAppProduct> buildProductMap() {
        Map<String, InAppProduct> products = new HashMap<>();
        List<InAppProduct> activeProducts = loadProducts(context);
        for (InAppProduct product : activeProducts) {
            products.put(product.skuId, product);
        }

        for (String skuId : subscriptionSkus) {
            if (!products.containsKey(skuId)) {
                products.put(skuId, new InAppProduct(skuId, false,true,0));
            }
        }
        for (String skuId:inAppSkus){
            if (!products.containsKey(skuId)) {
                products.put(skuId, new InAppProduct(skuId, false,false,0));
            }
        }

        return products;
    }

    public Set<String> queryPurchases(String skuType, boolean managePurchases) {
        Set<String> result = new HashSet<>();
        // A null purchase list leaves the result empty and skips all saving and screen updates; an
        // empty non-null list still runs the filtering below.
        List<Purchase> purchases = billingClient.d(skuType).a;
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (managePurchases) {
                    // Each purchase's b() value is both saved as active and collected, so the set
                    // holds one entry per distinct value.
                    markActive(purchase.b());
                }
                result.add(purchase.b());
            }
            if (managePurchases) {
                List<InAppProduct> allProducts = InAppBillingManager.loadProducts(context);
                List<InAppProduct> activeProducts;
                if (skuType.equals("subs")) {
                    // The saved list is filtered with the found values, using the filter that
                    // matches skuType, and replaces what was saved; the activity then rebuilds its
                    // map and queries details for both SKU types again.
                    activeProducts = allProducts.stream().filter(new SubscriptionFilter(result)).collect(Collectors.toList());
                } else {
                    activeProducts = allProducts.stream().filter(new InAppFilter(result)).collect(Collectors.toList());
                }
                saveProducts(context, activeProducts);
                if (listener != null) {
                    InAppProductsBillingActivity activity = (InAppProductsBillingActivity) listener;
                    activity.products = activity.billingManager.buildProductMap();
                    activity.querySkuDetails(Arrays.asList(activity.billingManager.subscriptionSkus), "subs");
                    activity.querySkuDetails(Arrays.asList(activity.billingManager.inAppSkus), "inapp");
                }
            }
        }
        return result;
    }

    public void saveProducts(Context context, List<InAppProduct> products) {
        Gson gson = new GsonBuilder().create();
        String serializedString = gson.toJson(products);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("InAppActiveItems", serializedString);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the next loadProducts already sees this list.
        editor.apply();
    }


    /**
     * Existing entries only get a new lastUpdated time; new ones are appended as active with the
     * current time. skuId must be a key of the activity's products map, otherwise get returns null
     * and the next call throws NullPointerException.
     */
    public void markActive(String skuId) {
        List<InAppProduct> activeProducts = InAppBillingManager.loadProducts(context);
        boolean isSubscription = Arrays.asList(subscriptionSkus).contains(skuId);

        boolean added = false;
        for (InAppProduct product : activeProducts) {
            if (product.skuId.equals(skuId)) {
                product.lastUpdated = new Date().getTime();
                added = true;
                break;
            }
        }
        if (!added) {
            activeProducts.add(new InAppProduct(skuId, true, isSubscription, new Date().getTime()));
        }
        saveProducts(context, activeProducts);
        if (listener != null) {
            InAppProductsBillingActivity activity = (InAppProductsBillingActivity) listener;
            activity.products.get(skuId).active = true;
            InAppProductAdapter adapter = activity.productAdapter;
            for (int i = 0; i < adapter.items.size(); i++) {
                if (adapter.items.get(i).skuId.equals(skuId)) {
                    adapter.items.get(i).active = true;
                    adapter.a.c(i, 1);
                    break;
                }
            }

        }
    }

    public interface BillingManagerListener {
    }
}
