// Stand-in for AndroidX NavUtils: the Intent for the parent activity the manifest names.
package androidx.core.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public final class NavUtils {
    public static Intent getParentActivityIntent(Activity activity) {
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            String parent = info.parentActivityName;
            if (parent == null && info.metaData != null) {
                parent = info.metaData.getString("android.support.PARENT_ACTIVITY");
            }
            if (parent == null) {
                return null;
            }
            if (parent.charAt(0) == '.') {
                parent = activity.getPackageName() + parent;
            }
            // Always a bare component intent; NavUtils uses Intent.makeMainActivity when the
            // parent has no parent of its own.
            return new Intent().setComponent(new ComponentName(activity, parent));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
