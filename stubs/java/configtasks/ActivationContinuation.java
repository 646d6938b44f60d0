// Stand-in for Remote Config's activate step: a fetched config newer than the active one becomes active.
package configtasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import app.billing.TaskDispatcher;

public class ActivationContinuation implements Continuation {
    public final FirebaseRemoteConfig remoteConfig;
    public final Task<ConfigContainer> fetched, activated;

    public ActivationContinuation(FirebaseRemoteConfig remoteConfig, Task<ConfigContainer> fetched, Task<ConfigContainer> activated) {
        this.remoteConfig = remoteConfig;
        this.fetched = fetched;
        this.activated = activated;
    }

    @Override
    public Task then(Task task) {
        if (!fetched.isSuccessful() || fetched.getResult() == null) return Tasks.forResult(false);
        ConfigContainer next = fetched.getResult();
        ConfigContainer current = activated.isSuccessful() ? activated.getResult() : null;
        // A fetched config that is older than the active one is skipped here, whereas Firebase
        // Remote Config activates it whenever the two fetch times differ.
        if (current != null && next.fetchTimeMs <= current.fetchTimeMs) return Tasks.forResult(false);
        return remoteConfig.d.put(next).continueWith(remoteConfig.b, new TaskDispatcher(remoteConfig));
    }
}
