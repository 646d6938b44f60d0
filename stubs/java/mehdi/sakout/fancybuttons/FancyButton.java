// Stand-in for the FancyButtons library's FancyButton: a plain button whose text can be set and read.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A plain Button here; FancyButton itself is a LinearLayout holding its icon and text views.
 */
public class FancyButton extends Button {
    public FancyButton(Context context) {
        super(context);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
