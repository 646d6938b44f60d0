// Stand-in for Glide's RequestManagerRetriever under its obfuscated name: a request manager per context.
package q4;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.RequestManager;

public class r_2 {

    /** Waits for the first frame of an activity before hardware bitmaps are used; there are none here. */
    public static class FrameWaiter {
        /** registerSelf */
        public void b(Activity activity) {
        }
    }

    public final FrameWaiter t = new FrameWaiter();

    /** get(Context) */
    public RequestManager c(Context context) {
        return new RequestManager(context);
    }

    /** get(Activity) */
    public RequestManager b(Activity activity) {
        return c(activity);
    }

    /** get(FragmentActivity) */
    public RequestManager d(Activity activity) {
        return c(activity);
    }

    /** supportFragmentGet: the manager for a fragment's context. */
    public RequestManager h(Context context, Object fragmentManager, Object fragment, boolean isParentVisible) {
        return c(context);
    }
}
