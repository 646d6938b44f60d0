// Stand-in for the Facebook SDK's Profile: the signed-in user's name, kept in memory; profile trackers hear changes.
package com.facebook;

public class Profile {
    private static Profile current;

    /** Name. */
    public final String p;

    public Profile(String name) {
        p = name;
    }

    /** Null when signed out. */
    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrent(Profile profile) {
        Profile old = current;
        current = profile;
        // Trackers hear every call, even one that sets the same profile again, whereas the
        // Facebook SDK notifies only on a change.
        for (ProfileTracker tracker : ProfileTracker.TRACKERS) tracker.onCurrentProfileChanged(old, profile);
    }
}
