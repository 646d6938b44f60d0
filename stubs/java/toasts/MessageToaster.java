// Stand-in for the Toasty toast library under another name: its error toast, on top of ae.a_2.
package toasts;

import android.content.Context;
import android.widget.Toast;

public class MessageToaster extends ae.a_2 {
    public static Toast makeText(Context context, int messageRes, int duration, boolean withIcon) {
        return b(context, messageRes, duration, withIcon);
    }
}
