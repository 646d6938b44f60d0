// Stand-in for the Facebook SDK's ProfileTracker: hears current-profile changes from creation until stopped.
package a5;

import com.facebook.Profile;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class r_2 {
    /** Trackers that hear profile changes; d removes one. */
    public static final class Trackers extends CopyOnWriteArrayList<r_2> {
        public void d(r_2 tracker) {
            remove(tracker);
        }
    }

    public static final Trackers TRACKERS = new Trackers();

    public final r_2 a = this;
    public final Trackers b = TRACKERS;
    /** Whether it is tracking. */
    public boolean c;

    public r_2() {
        b.add(a);
        c = true;
    }

    /** Called when the current profile changes. */
    public void a(Profile oldProfile, Profile currentProfile) {
    }
}
