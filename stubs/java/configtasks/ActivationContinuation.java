// Stand-in for Remote Config's activate step: a fetched config newer than the active one becomes active.
package configtasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.a_2;
import com.google.firebase.remoteconfig.internal.b_2;

import app.billing.TaskDispatcher;

public class ActivationContinuation implements Continuation {
    public final a_2 remoteConfig;
    public final Task<b_2> fetched, activated;

    public ActivationContinuation(a_2 remoteConfig, Task<b_2> fetched, Task<b_2> activated) {
        this.remoteConfig = remoteConfig;
        this.fetched = fetched;
        this.activated = activated;
    }

    @Override
    public Task then(Task task) {
        if (!fetched.isSuccessful() || fetched.getResult() == null) return Tasks.forResult(false);
        b_2 next = fetched.getResult();
        b_2 current = activated.isSuccessful() ? activated.getResult() : null;
        if (current != null && next.fetchTimeMs <= current.fetchTimeMs) return Tasks.forResult(false);
        return remoteConfig.d.put(next).continueWith(remoteConfig.b, new TaskDispatcher(remoteConfig));
    }
}
