/*
 * Checks the logging helper on the "Ads" tag. logErrorWithLine logs at WARN with " @" and the
 * caller's line number appended, and verbose logs only while AdsFlags.verboseLogging is set.
 * tearDown clears that shared flag, so a test that turns it on does not affect the next one.
 */
package customtabs;

import static org.junit.Assert.*;

import android.util.Log;

import flags.AdsFlags;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsLogTest {

    @After
    public void tearDown() {
        AdsFlags.verboseLogging.set(false);
    }

    @Test
    public void warningsCarryTheCallersLineAndVerboseNeedsTheFlag() {
        // The line number is taken on the same source line as the call, so it equals the caller
        // line AdsLog appends. Moving the call to its own line would break the match.
        int line = new Throwable().getStackTrace()[0].getLineNumber(); AdsLog.logErrorWithLine("failed", null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("failed @" + line, logs.get(0).msg);

        // Makes the tag loggable at VERBOSE, so the flag is the only thing that decides whether
        // verbose output appears.
        ShadowLog.setLoggable("Ads", Log.VERBOSE);
        AdsLog.verbose("hidden");
        AdsFlags.verboseLogging.set(true);
        AdsLog.verbose("shown");
        logs = ShadowLog.getLogsForTag("Ads");
        // Two entries: the earlier warning and "shown". The message logged before the flag was set
        // was dropped.
        assertEquals(2, logs.size());
        assertEquals("shown", logs.get(1).msg);
        assertTrue(AdsLog.isLoggable(Log.ERROR));
    }
}
