// Stand-in for Play Core's review service: reaches the Play Store app, when it is installed, for review info.
package xa;

import android.content.Context;
import android.content.pm.PackageManager;

public class f_2 {
    public static final String STORE_PACKAGE = "com.android.vending";
    public static final p2.s_2 c = new p2.s_2("ReviewService");

    /** Connection to the store's review service; null when the Play Store app is not installed. */
    public final Connection a;
    /** This app's package name. */
    public final String b;

    public f_2(Context context) {
        b = context.getPackageName();
        Connection connection = null;
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            connection = new Connection();
        } catch (PackageManager.NameNotFoundException e) {
            // no store app: no connection
        }
        a = connection;
    }

    public static final class Connection {
        /** Runs a request against the service; a request that throws fails the source's task. */
        public void b(Runnable request, ab.g_2<?> source) {
            try {
                // Runs the request at once on the calling thread; unlike Play Core, no service is
                // bound.
                request.run();
            } catch (RuntimeException e) {
                source.c(e);
            }
        }
    }
}
