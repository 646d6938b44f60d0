// Stand-in for Glide's callback Executors: the direct executor.
package glideexecutor;

import java.util.concurrent.Executor;

public class CallbackExecutors {

    /** Runs each command at once on the calling thread. */
    public static final Executor DIRECT = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };
}
