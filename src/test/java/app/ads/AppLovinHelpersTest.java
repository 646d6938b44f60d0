/*
 * Checks two AppLovin helpers under Robolectric, reading the warning back from the captured log.
 */
package app.ads;

import static org.junit.Assert.*;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppLovinHelpersTest {

    @Test
    public void timeoutWarningNamesTheAdAndDismissRunsTheAction() {
        MaxFullscreenAdImpl ad = new MaxFullscreenAdImpl();
        ad.adUnitId = "unit-1";
        // 30000 is reported as 30 second(s), and the message names the event and the ad's unit id.
        new AdLoadTimeoutWarning(ad, 30000, "dismissal").run();
        assertEquals("30 second(s) elapsed without an ad load attempt after interstitial dismissal."
                + " Please ensure that you are re-loading ads correctly! (Ad Unit ID: unit-1)",
                ShadowLog.getLogsForTag("MaxFullscreenAdImpl").get(0).msg);

        // An array lets the lambda count its runs; 1 shows that onDismiss ran the action exactly
        // once, even with a null argument.
        int[] runs = {0};
        new DismissListener(ad, () -> runs[0]++).onDismiss(null);
        assertEquals(1, runs[0]);
    }
}
