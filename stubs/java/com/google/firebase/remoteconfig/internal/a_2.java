// Stand-in for Remote Config's ConfigCacheClient: the cached config (c) backed by its file (b).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

import storage.ConfigStorage;

public class a_2 {
    public final ConfigStorage b;
    public Task<b_2> c = Tasks.forResult(null);

    public a_2(ConfigStorage storage) {
        b = storage;
    }

    /** get. */
    public synchronized Task<b_2> b() {
        return c;
    }

    /** put: writes the container and makes it the cached one. */
    public Task<b_2> put(b_2 container) {
        try {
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
