// Stand-in for Glide's RequestManagerRetriever: a request manager per context.
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {

    /** Waits for the first frame of an activity before hardware bitmaps are used; there are none here. */
    public static class FrameWaiter {
        /** registerSelf */
        public void b(Activity activity) {
        }
    }

    public final FrameWaiter t = new FrameWaiter();

    public RequestManager get(Context context) {
        // A new manager comes back on every call, whereas Glide reuses one per application,
        // activity or fragment and ties it to that lifecycle.
        return new RequestManager(context);
    }

    public RequestManager get(Activity activity) {
        return get((Context) activity);
    }

    public RequestManager get(FragmentActivity activity) {
        return get((Context) activity);
    }

    /** supportFragmentGet: the manager for a fragment's context. */
    public RequestManager h(Context context, Object fragmentManager, Object fragment, boolean isParentVisible) {
        return get(context);
    }
}
