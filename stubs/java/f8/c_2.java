// Stand-in for Play services GoogleApiAvailability: c answers 0 only when the Play services package is installed.
package f8;

import android.content.Context;
import android.content.pm.PackageManager;

public class c_2 {
    public static final Object c = new Object();
    public static final c_2 d = new c_2();

    /** isGooglePlayServicesAvailable: 0 = available, 1 = missing, 2 = older than minVersion. */
    public int c(Context context, int minVersion) {
        try {
            int version = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
            return version >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
