package app.feed;

import veldevia.Inspirations.MainActivity;

/**
 * Shared callback whose a method ignores the status it receives.
 */
public final class EmptyCallback implements n7.c_2 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final void a(n7.b_2 status) {
        int defaultValue = MainActivity.HOME_REQUEST;
    }
}
