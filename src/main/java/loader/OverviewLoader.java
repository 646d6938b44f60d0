package loader;

import android.os.Handler;

import veldevia.Inspirations.MainActivity;

/**
 * Started on a background thread when no overview is cached: hands the overview load to the
 * thread of the given Handler, where MainActivity.loadOverview queues the request and its
 * listeners (or shows the connection message when offline).
 */
public final class OverviewLoader implements Runnable {
    public final MainActivity activity;
    public final Handler handler;

    public OverviewLoader(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                activity.loadOverview();
            }
        });
    }
}
