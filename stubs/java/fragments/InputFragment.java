// Stand-in for a FirebaseUI input screen: its request code and the field cleared after a failure.
package fragments;

import android.widget.TextView;

public class InputFragment {
    public static int REQUEST_CODE = 1;
    public TextView inputField;
}
