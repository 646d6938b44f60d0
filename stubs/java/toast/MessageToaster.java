// Stand-in for the Toasty toast library under another name: the calls made here, on top of ae.a_2.
package toast;

import android.content.Context;
import android.widget.Toast;

public class MessageToaster extends ae.a_2 {
    public static Toast error(Context context, int messageRes, int duration, boolean withIcon) {
        return b(context, messageRes, duration, withIcon);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return d(context, message, duration, withIcon);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, android.R.drawable.ic_dialog_alert, WARNING, duration, withIcon);
    }
}
