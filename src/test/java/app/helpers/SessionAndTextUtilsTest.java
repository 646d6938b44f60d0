package app.helpers;

import static org.junit.Assert.*;

import id.AdSessionState;
import id.SessionOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionAndTextUtilsTest {

    private static String failure(Runnable check) {
        return assertThrows(RuntimeException.class, check::run).getMessage();
    }

    @Test
    public void sessionChecksThrowOnAFinishedOrNotStartedSession() {
        AdSessionState session = new AdSessionState();
        session.finished = true;
        assertEquals("AdSession is not started", failure(() -> SessionAndTextUtils.checkStarted(session)));
        assertEquals("AdSession is finished", failure(() -> SessionAndTextUtils.checkNotFinished(session)));
        session.started = true;
        assertEquals("AdSession is finished", failure(() -> SessionAndTextUtils.checkStarted(session)));
        session.finished = false;
        SessionAndTextUtils.checkStarted(session);
        SessionAndTextUtils.checkNotFinished(session);
        SessionAndTextUtils.checkImpressionAllowed(session);
        session.config.owner = SessionOwner.JAVASCRIPT;
        assertEquals("Impression event is not expected from the Native AdSession",
                failure(() -> SessionAndTextUtils.checkImpressionAllowed(session)));
        assertEquals("no name", failure(() -> SessionAndTextUtils.checkNotEmpty("", "no name")));
    }

    @Test
    public void lookAheadPicksTheCheapestEncodation() {
        assertEquals(0, SessionAndTextUtils.findBreakPosition("12345678", 0, 0));
        assertEquals(1, SessionAndTextUtils.findBreakPosition("AAAAAAAA", 0, 0));
        assertEquals(2, SessionAndTextUtils.findBreakPosition("aaaaaaaa", 0, 0));
        assertEquals(3, SessionAndTextUtils.findBreakPosition("AB", 2, 3));
    }
}
