// Stand-in for Remote Config's ConfigCacheClient: the cached config (c) backed by its file (b).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class ConfigCacheClient {
    public final ConfigStorageClient b;
    public Task<ConfigContainer> c = Tasks.forResult(null);

    public ConfigCacheClient(ConfigStorageClient storage) {
        b = storage;
    }

    public synchronized Task<ConfigContainer> get() {
        return c;
    }

    /** put: writes the container and makes it the cached one. */
    public Task<ConfigContainer> put(ConfigContainer container) {
        try {
            // Writes on the calling thread, unlike Remote Config, which writes on its executor.
            b.write(container.toString());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            c = Tasks.forResult(container);
            return c;
        }
    }
}
