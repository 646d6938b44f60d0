/*
 * Shows the in-app products as RecyclerView rows, each inflated from one layout and filled from
 * the product's store details: title, description, price, and for subscriptions a price per
 * period. Row colors and the buy button text differ for subscriptions, and an owned product shows
 * a done mark in place of the button. The items list is public and is edited from outside, as
 * markActive does when a purchase is recorded.
 */
package com.veldevia.vikslib.activities;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldevia.vikslib.model.InAppProduct;

import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listeners.BuyClickListener;

import mehdi.sakout.fancybuttons.FancyButton;

import veldevia.Inspirations.R;

public class InAppProductAdapter extends RecyclerView.Adapter<InAppProductAdapter.ProductViewHolder> {

    public List<InAppProduct> items = new ArrayList<>();
    public final Context context;
    public final AdapterClickListener listener;


    public InAppProductAdapter(Context context,  AdapterClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.in_app_product_item, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InAppProductAdapter.ProductViewHolder holder, int position) {
        // The product is kept on the holder, which the BuyClickListener made in the holder's
        // constructor also receives.
        holder.product = items.get(holder.f());
        // Rows whose product has no store details yet are left unbound.
        if (holder.product.skuDetails != null) {
            holder.container.setBackgroundResource(holder.product.isSubscription ? R.color.LightGoldenrodYellow : R.color.LightYellow);
            String title = holder.product.skuDetails.b.optString("title");
            holder.nameView.setText(title);

            String description = holder.product.skuDetails.b.optString("description");
            holder.descriptionView.setText(description);

            String price = holder.product.skuDetails.b.optString("price");
            if (holder.product.isSubscription) {
                String months = "month";
                try {
                    // subscriptionPeriod is an ISO-8601 period: "P3M" gives 3 total months and
                    // "P1Y" gives 12, formatted with month_format in Locale.US; a value that
                    // Period.parse rejects throws and keeps the default.
                    months = String.format(Locale.US, this.context.getString(R.string.month_format), Period.parse(holder.product.skuDetails.b.optString("subscriptionPeriod")).toTotalMonths());
                } catch (Exception ignored) {
                    // Keep "month" when the period can't be parsed
                }
                price = d.c_2.a(price, " / ", months);
            }

            holder.priceView.setText(price);
            holder.nameView.setTextColor(holder.product.isSubscription ? Color.parseColor("#FF1493") : Color.DKGRAY);
            // Exactly one of the buy button and the done view is visible, chosen by active.
            holder.buyButton.setVisibility(holder.product.active ? View.GONE : View.VISIBLE);
            holder.doneView.setVisibility(holder.product.active ? View.VISIBLE : View.GONE);
            // The buy view is cast to FancyButton, so the layout must use that type for it.
            if (!holder.product.active) {
                ((FancyButton) holder.buyButton).setText(holder.product.isSubscription ? context.getString(R.string.subscribe) : context.getString(R.string.buy));
            }

        }
    }

    public interface AdapterClickListener {
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public final View container;
        public final TextView nameView;
        public final TextView descriptionView;
        public final TextView priceView;
        public final View buyButton;
        public final View doneView;
        public InAppProduct product;

        /**
         * All six ids must exist in in_app_product_item; a missing buy button would make
         * findViewById return null and setOnClickListener throw.
         */
        public ProductViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.inapp_product_view);
            nameView = view.findViewById(R.id.inapp_product_name);
            descriptionView = view.findViewById(R.id.inapp_product_description);
            priceView = view.findViewById(R.id.inapp_product_price);
            buyButton = view.findViewById(R.id.inapp_product_buy_button);
            doneView = view.findViewById(R.id.inapp_product_done_view);
            buyButton.setOnClickListener(new BuyClickListener(this));
        }
    }
}
