/*
 * Feeds HouseAdLoader.ads to a RecyclerView, one row per ad showing its name and icon. Rows are
 * inflated from recommended_app_item and bound with the ad at the holder's f() index. Each row
 * gets a new AppClickListener that reads this adapter's context and listener.
 */
package com.veldevia.vikslib.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.veldevia.vikslib.model.HouseAd;

import java.util.List;

import app.feed.ShareUtils;
import ads.HouseAdLoader;
import veldevia.Inspirations.R;

public class RecommendedAppsAdapter extends RecyclerView.Adapter {

    /**
     * Final, and read by every AppClickListener; a null listener makes taps do nothing.
     */
    public final RecommendedAppsFragment.OnRecommendedAppsFragmentInteractionListener listener;

    public Context context;
    /**
     * Holds the same list object as HouseAdLoader.ads at construction time, so getItemCount sees
     * later changes made to that list.
     */
    public List<HouseAd> ads;

    public RecommendedAppsAdapter(Context context, RecommendedAppsFragment.OnRecommendedAppsFragmentInteractionListener listener) {
        this.context = context;
        this.listener = listener;
        this.ads = HouseAdLoader.ads;
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Bind the data.
        final AppViewHolder appViewHolder = (AppViewHolder) holder;
        // The ad comes from HouseAdLoader.ads at the index given by f(), not from the ads field.
        // It is kept on the holder for the click listener.
        appViewHolder.ad = HouseAdLoader.ads.get(appViewHolder.f());
        final HouseAd tappedHouseAd = appViewHolder.ad;
        appViewHolder.titleView.setText(tappedHouseAd.appName);
        // thumbnailUrl must not be null. If it is empty or the network is down, no request is made
        // and the icon stays empty, also in a recycled row.
        appViewHolder.iconView.setImageDrawable(null);
        if (!tappedHouseAd.thumbnailUrl.isEmpty()) {
            if (ShareUtils.isNetworkConnected(context)) {
                // Load the thumbnail.
                Glide.with(context).
                        load(tappedHouseAd.thumbnailUrl).
                        placeholder(R.drawable.ic_loading_blur).
                        error(R.drawable.external_link).
                        into(appViewHolder.iconView);
            }
        }
        // A new listener replaces any listener already set on a recycled row, so a tap uses the ad
        // bound last.
        appViewHolder.root.setOnClickListener(new AppClickListener(this, appViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recommended_app_item, parent, false);
        return new AppViewHolder(view);
    }

    /**
     * Adapter item.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {

        public final View root;

        public final TextView titleView;

        public HouseAd ad;

        public final ImageView iconView;

        /**
         * Looks up the title and icon views once per inflated row; root is the whole row and
         * receives the click listener.
         */
        public AppViewHolder(View view) {
            super(view);
            this.root = view;
            titleView = view.findViewById(R.id.recommended_app_title);
            iconView = view.findViewById(R.id.recommended_app_icon);
        }

    }

}
