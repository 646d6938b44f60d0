/*
 * Handles a tap on a recommended-app row by opening the app that the row's HouseAd points to.
 * Identifiers starting with "EXT-" are looked up in HouseAdLoader.ads and opened as a web address.
 * Any other identifier is treated as a package name, launched if installed and otherwise opened as
 * a market details page. The adapter supplies the Context and listener, and the holder supplies
 * the ad bound to it.
 */
package com.veldevia.vikslib.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ads.HouseAdLoader;

import com.veldevia.vikslib.model.HouseAd;

public class AppClickListener implements View.OnClickListener {

    public final RecommendedAppsAdapter adapter;
    public final RecommendedAppsAdapter.AppViewHolder holder;

    public AppClickListener(RecommendedAppsAdapter adapter, final RecommendedAppsAdapter.AppViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // With no listener on the adapter, a tap does nothing at all, not even the launch.
        if (null != adapter.listener) {
            // Launch the target app.
            String appIdentifier = holder.ad.appIdentifier;
            if (appIdentifier.startsWith("EXT-")) {
                HouseAd houseAd = null;
                // The first ad with an equal identifier wins. If none matches, nothing is opened,
                // but the listener is still notified.
                for (HouseAd _houseAd : HouseAdLoader.ads) {
                    if (_houseAd.appIdentifier.equals(appIdentifier)) {
                        houseAd = _houseAd;
                        break;
                    }
                }
                if (null != houseAd) {
                    // androidTargetUrl is preferred, and targetUrl is used only when it is null,
                    // so at least one of the two must be non-null. An empty result opens nothing.
                    String targetUrl = houseAd.androidTargetUrl;
                    if (null == targetUrl) {
                        targetUrl = houseAd.targetUrl;
                    }
                    if (!targetUrl.isEmpty()) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
                        adapter.context.startActivity(browserIntent);
                    }
                }
            }
            else {
                // A null launch intent means the package manager found no launchable activity for
                // that package, so the market page is tried instead.
                Intent launchIntent = adapter.context.getPackageManager().getLaunchIntentForPackage(appIdentifier);
                if (launchIntent != null) {
                    adapter.context.startActivity(launchIntent);
                } else {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse(
                            "market://details?id=" + appIdentifier));
                    try {
                        adapter.context.startActivity(marketIntent);
                    } catch (ActivityNotFoundException e) {
                        // Without an app store, nothing opens.
                    }
                }
            }

            // The listener is told only after the launch intent has been tried.
            adapter.listener.onAppClicked(holder.root, holder.ad);
        }
    }
}
