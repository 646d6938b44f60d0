// Stand-in for FirebaseUI's sign-out continuation: logs why disabling auto sign-in failed and goes on.
package z5;

import android.util.Log;

import com.google.android.gms.tasks.c_2;

public final class a_2 implements com.google.android.gms.tasks.a_2 {
    public static final a_2 o = new a_2();

    @Override
    public Object then(c_2 task) {
        if (task.k() != null) Log.w("AuthUI", "Could not disable auto-sign in, maybe there are no SmartLock accounts available?", task.k());
        return null;
    }
}
