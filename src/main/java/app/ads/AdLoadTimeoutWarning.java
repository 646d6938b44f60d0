/*
 * Builds and sends a warning, through g_2.k under the ad's tag, saying an ad has gone too long
 * without a load attempt after the given action. It runs as a Runnable, so its owner decides when
 * it fires.
 */
package app.ads;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.g_2;

import java.util.concurrent.TimeUnit;

public class AdLoadTimeoutWarning implements Runnable  {
    public final MaxFullscreenAdImpl ad;
    public final long delayMillis;
    public final String actionDescription;

    public AdLoadTimeoutWarning( MaxFullscreenAdImpl ad, long delayMillis,  String actionDescription) {

        this.ad = ad;
        this.delayMillis = delayMillis;
        this.actionDescription = actionDescription;
    }

    @Override
    public void run()
    {
        // The delay is cut down to whole seconds: 30000 ms gives "30 second(s)", and 1500 ms gives
        // "1 second(s)". The format name is lower-cased, and the ad unit id is added so the
        // warning can be traced.
        g_2.k(ad.tag,  TimeUnit.MILLISECONDS.toSeconds(delayMillis) + " second(s) elapsed without an ad load attempt after " + ad.adFormat.getDisplayName().toLowerCase() + " " + actionDescription  + ". Please ensure that you are re-loading ads correctly! (Ad Unit ID: " + ad.adUnitId + ")");
    }
}
