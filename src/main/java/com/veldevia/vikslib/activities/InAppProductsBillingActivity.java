/*
 * Lists the in-app products and lets the user restore purchases. onCreate reads an optional title
 * and description from the intent extras, sets up the list and its adapter, creates the billing
 * manager, builds the product map from saved data and finally hands the client an
 * InAppBillingListener. Once setup succeeds, querySkuDetails runs for each SKU type and its
 * results come back through a MultiCallback bound to this activity. The restore menu item re-reads
 * purchases for both types.
 */
package com.veldevia.vikslib.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import app.billing.MultiCallback;
import app.billing.TaskDispatcher;

import com.veldevia.vikslib.model.InAppProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import billingapi.SkuDetailsQuery;

import veldevia.Inspirations.R;

public class InAppProductsBillingActivity extends BaseActivity implements InAppBillingManager.BillingManagerListener {

    public static final int DEFAULT_CODE = 0;
    public InAppBillingManager billingManager;
    public InAppProductAdapter productAdapter;
    public View progressBar;
    /**
     * Maps SKU to product; rebuilt by buildProductMap and read by markActive, which expects every
     * purchased SKU to be a key.
     */
    public Map<String, InAppProduct> products = new HashMap<>();
    public String description;

    @Override
    public boolean V() {
        onBackPressed();
        return true;
    }

    public void querySkuDetails(List<String> skuIds, String skuType) {
        // The ids are copied into a fresh ArrayList before going into the query, so later changes
        // to the caller's list don't reach it; skuType is "subs" or "inapp" in every call shown.
        ArrayList<String> skuList = new ArrayList<>(skuIds);
        com.android.billingclient.api.a_2 mBillingClient = billingManager.billingClient;
        SkuDetailsQuery params = new SkuDetailsQuery();
        params.skuType = skuType;
        params.skuList = skuList;
        mBillingClient.e(params, new MultiCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_products_billing);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("title");
            if (title != null && !title.isEmpty()) {
                setTitle(title);
            }
            description = bundle.getString("description");
        }
        e.a_2 actionBar = T();
        if (actionBar != null) {
            actionBar.m(true);
        }
        if (description != null && !description.isEmpty()) {
            TextView textView = findViewById(R.id.in_app_products_message);
            textView.setText(description);
        }

        RecyclerView productsView = findViewById(R.id.in_app_products_list);
        productsView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));
        TaskDispatcher taskDispatcher = new TaskDispatcher(this);
        productAdapter = new InAppProductAdapter(this, taskDispatcher);
        productsView.setAdapter(productAdapter);

        progressBar = findViewById(R.id.in_app_products_progressbar);
        // The adapter and product map are ready before the billing client is given its listener,
        // since purchase handling reads both.
        billingManager = new InAppBillingManager(this, this);
        products = billingManager.buildProductMap();
        billingManager.billingClient.f(new InAppBillingListener(billingManager));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.inapp_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (itemId == R.id.action_restore) {
            // Restore runs only when the client exists and b() returns true; both SKU types are
            // then queried with saving on, and the message depends on whether either query found
            // anything.
            if (billingManager.billingClient != null && billingManager.billingClient.b()) {
                Set<String> subskus = billingManager.queryPurchases("subs", true);
                Set<String> inappskus = billingManager.queryPurchases("inapp", true);
                if (!subskus.isEmpty() || !inappskus.isEmpty()) {
                    ae.a_2.e(billingManager.context, R.string.purchase_restored, Toast.LENGTH_SHORT, true).show();
                } else {
                    ae.a_2.b(billingManager.context, R.string.no_purchases_found, Toast.LENGTH_SHORT, true).show();
                }
            } else {
                ae.a_2.c(billingManager.context, "Something went wrong. Please try again later!", Toast.LENGTH_SHORT, true).show();
            }
            return true;
        }
        // Returning false lets other menu handling take items this screen doesn't know.
        return false;
    }
}
