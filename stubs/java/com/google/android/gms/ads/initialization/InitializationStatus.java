// Stand-in for the Mobile Ads InitializationStatus: whether initialisation has completed.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
    /**
     * The real InitializationStatus has no completion flag, only per-adapter statuses.
     */
    public final boolean complete;

    public InitializationStatus(boolean complete) {
        this.complete = complete;
    }
}
