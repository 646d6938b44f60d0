/*
 * Keeps a reference to the main activity as a RewardedVideoManager listener and adds no callback
 * methods of its own.
 */
package app.feed;

import app.rewards.RewardedVideoManager;
import veldevia.Inspirations.MainActivity;

public class MainActivityHolder implements RewardedVideoManager.Listener {
    public final MainActivity activity;

    public MainActivityHolder(final MainActivity ctx) {
        this.activity = ctx;
    }
}
