// Stand-in for the Facebook SDK's ProfileTracker: hears current-profile changes from creation until stopped.
package com.facebook;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ProfileTracker {
    /** Trackers that hear profile changes; d removes one. */
    public static final class Trackers extends CopyOnWriteArrayList<ProfileTracker> {
        public void d(ProfileTracker tracker) {
            remove(tracker);
        }
    }

    public static final Trackers TRACKERS = new Trackers();

    public final ProfileTracker a = this;
    public final Trackers b = TRACKERS;
    /** Whether it is tracking. */
    public boolean c;

    public ProfileTracker() {
        b.add(a);
        c = true;
    }

    /**
     * Abstract in the Facebook SDK; here it has an empty body.
     */
    public void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
    }
}
