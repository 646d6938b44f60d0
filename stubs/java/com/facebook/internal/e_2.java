// Stand-in for the Facebook SDK's CallbackManagerImpl: hands each activity result to the callback registered for its request code.
package com.facebook.internal;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class e_2 implements a5.f_2 {
    /** Handles one activity result. */
    public interface a_3 {
        boolean a(int resultCode, Intent data);
    }

    public final Map<Integer, a_3> a = new HashMap<>();

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        a_3 callback = a.get(requestCode);
        return callback != null && callback.a(resultCode, data);
    }
}
