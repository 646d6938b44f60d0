package app.feed;

import android.content.Intent;

import java.util.Objects;

import veldevia.Inspirations.MainActivity;

public final class StartActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final Class targetClass;
    public final int requestCode;

    public StartActivityRunnable(MainActivity mainActivity, Class cls, int requestCode) {
        this.activity = mainActivity;
        this.targetClass = cls;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        // A null activity throws NullPointerException before any Intent is built.
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, targetClass);
        // A request code of -1 starts the activity without expecting a result; any other code
        // delivers a result back to activity.
        if (requestCode == -1) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
