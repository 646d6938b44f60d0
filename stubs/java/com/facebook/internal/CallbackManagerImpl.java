// Stand-in for the Facebook SDK's CallbackManagerImpl: hands each activity result to the callback registered for its request code.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

public class CallbackManagerImpl implements CallbackManager {
    /** Handles one activity result. */
    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    public final Map<Integer, Callback> a = new HashMap<>();

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only callbacks on this instance are consulted, whereas the Facebook SDK also falls back
        // to statically registered ones.
        Callback callback = a.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }
}
