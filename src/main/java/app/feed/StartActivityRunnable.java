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
        MainActivity mainActivity = activity;
        Class cls = targetClass;
        int code = requestCode;
        int defaultValue = MainActivity.HOME_REQUEST;
        // A null activity throws NullPointerException before any Intent is built.
        Objects.requireNonNull(mainActivity);
        Intent intent = new Intent(mainActivity, cls);
        // A request code of -1 starts the activity without expecting a result; any other code
        // delivers a result back to mainActivity.
        if (code == -1) {
            mainActivity.startActivity(intent);
        } else {
            mainActivity.startActivityForResult(intent, code);
        }
    }
}
