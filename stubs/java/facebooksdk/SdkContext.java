// Stand-in for FacebookSdk's application context holder.
package facebooksdk;

import android.content.Context;

public final class SdkContext {
    public static Context applicationContext;

    public static Context getApplicationContext() {
        if (applicationContext == null) throw new IllegalStateException("The SDK has not been initialized");
        return applicationContext;
    }
}
