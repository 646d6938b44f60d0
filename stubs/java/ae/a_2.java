// Stand-in for the Toasty toast library under its obfuscated name (ae.a_2), which the billing and premium files call: each call is passed to Toasty.
package ae;

import android.content.Context;
import android.widget.Toast;
import es.dmoral.toasty.Toasty;

public class a_2 {
    /** Toasty.error */
    public static Toast b(Context context, int messageRes, int duration, boolean withIcon) {
        return Toasty.error(context, messageRes, duration, withIcon);
    }

    /** Toasty.error */
    public static Toast c(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toasty.error(context, message, duration, withIcon);
    }

    /** Toasty.success */
    public static Toast e(Context context, int messageRes, int duration, boolean withIcon) {
        return Toasty.success(context, messageRes, duration, withIcon);
    }
}
