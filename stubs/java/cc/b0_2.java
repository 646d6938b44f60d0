// Stand-in for FCM's in-app service connection: a_2 is one delivered intent, finished when its work is done.
package cc;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class b0_2 {
    public static class a_2 {
        public final Intent intent;
        public final Task<Void> finished = new Task<>();

        public a_2(Intent intent) {
            this.intent = intent;
        }

        /** finish. */
        public void a() {
            finished.complete(null, null);
        }
    }
}
