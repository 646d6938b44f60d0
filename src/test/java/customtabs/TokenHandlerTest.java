/*
 * Covers two uses of TokenHandler. Built with a Host, it is a registry of two queues per Key:
 * getQueue and getOtherQueue. isPending turns true once the first queue has work, and
 * getPreferredQueue picks the other queue whenever that queue holds work. Built with a
 * VerificationHandler and four nulls, onFailure logs the exception message under tag "b0" and then
 * calls the handler.
 */
package customtabs;

import static org.junit.Assert.*;

import adapter.Host;
import adapter.QuotesAdapter;
import keys.Key;
import verification.VerificationHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TokenHandlerTest {

    @Test
    public void keyQueuesPreferTheOtherQueueWhileItHoldsWork() {
        Key known = new Key("known");
        TokenHandler registry = new TokenHandler(new Host());
        QuotesAdapter queue = registry.getQueue(known);
        assertFalse(registry.isPending(known));
        queue.add("job");
        assertTrue(registry.isPending(known));
        // Only the first queue holds work, so it is preferred.
        assertSame(queue, registry.getPreferredQueue(known));
        registry.getOtherQueue(known).add("urgent");
        // Once the other queue holds work it wins, even though the first queue still has its job.
        assertSame(registry.getOtherQueue(known), registry.getPreferredQueue(known));
        // A key made after the registry still gets its own empty queue.
        assertEquals(0, registry.getPreferredQueue(new Key("late")).count());
    }

    @Test
    public void failedSafetyNetTokenIsLoggedAndFallsBack() {
        boolean[] fellBack = {false};
        // The lambda only records that it was called, and its arguments are ignored.
        VerificationHandler handler = (auth, request, activity, source) -> fellBack[0] = true;
        new TokenHandler(handler, null, null, null, null).onFailure(new Exception("timeout"));
        assertTrue(fellBack[0]);
        // The logged text is the fixed prefix followed by the exception's message.
        assertEquals("Problem retrieving SafetyNet Token: timeout", ShadowLog.getLogsForTag("b0").get(0).msg);
    }
}
