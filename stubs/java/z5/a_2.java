// Stand-in for FirebaseUI's sign-out continuation: logs why disabling auto sign-in failed and goes on.
package z5;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class a_2 implements Continuation {
    public static final a_2 o = new a_2();

    @Override
    public Object then(Task task) {
        if (task.getException() != null) Log.w("AuthUI", "Could not disable auto-sign in, maybe there are no SmartLock accounts available?", task.getException());
        return null;
    }
}
