// Stand-in for Glide's callback Executors under their obfuscated name: the main-thread executor.
package x4;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 {

    /** mainThreadExecutor: runs each command on the main looper. */
    public static final Executor a = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };
}
