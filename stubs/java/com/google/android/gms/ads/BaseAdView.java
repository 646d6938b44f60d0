// Stand-in for the Mobile Ads banner view: no network; a load reports loaded on the main looper and shows an empty placeholder of the ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class BaseAdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean loaded;

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A layout's banner gives its size and unit id as app:adSize and app:adUnitId.
        String ns = "http://schemas.android.com/apk/res-auto";
        if (attrs != null && "BANNER".equals(attrs.getAttributeValue(ns, "adSize"))) adSize = AdSize.BANNER;
        int unitId = attrs == null ? 0 : attrs.getAttributeResourceValue(ns, "adUnitId", 0);
        if (unitId != 0) adUnitId = context.getString(unitId);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Can be set any number of times; Mobile Ads throws if the size is set twice.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /** Loads an ad: the placeholder takes the ad size and the listener hears it loaded. */
    public void loadAd(AdRequest request) {
        // Loads even with no size or unit id set, where the Mobile Ads view throws
        // IllegalStateException.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            requestLayout();
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (!loaded || adSize == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
    }
}
