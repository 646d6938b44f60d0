/*
 * Adds a resolve entry for a launcher activity of a given package to Robolectric's package
 * manager, so a lookup of that package's launch Intent finds a match.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

/** Installs other apps on the Robolectric device. */
public final class Apps {
    private Apps() {
    }

    /** Installs a package with a launcher screen, so it has a launch Intent. */
    public static void install(Context context, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        // The activity name is the package name plus ".Main"; for example, "org.sample" gives
        // "org.sample.Main".
        info.activityInfo.name = packageName + ".Main";
        // The Intent has the main action, the launcher category and the package, which is the
        // shape a launch-intent lookup resolves.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), info);
    }
}
