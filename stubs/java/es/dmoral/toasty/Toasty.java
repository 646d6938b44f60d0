// Stand-in for the Toasty toast library (es.dmoral.toasty.Toasty): a Toast whose view shows an icon and the text on a tinted background.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    public static final int ERROR = 0xFFD50000, INFO = 0xFF3F51B5, SUCCESS = 0xFF388E3C, WARNING = 0xFFFFA900;

    /** Custom toast: message, icon, background tint and text color. */
    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor, int textColor,
                               int duration, boolean withIcon, boolean shouldTint) {
        LinearLayout layout = new LinearLayout(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, pad / 2);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Fills a flat rectangle with the tint, unlike Toasty, which tints its rounded toast
        // frame.
        if (shouldTint) layout.setBackgroundColor(tintColor);
        if (withIcon && icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            layout.addView(iconView);
        }
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(textColor);
        text.setPadding(pad / 2, 0, 0, 0);
        layout.addView(text);
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(duration);
        return toast;
    }

    /**
     * Icons come from framework drawables, unlike Toasty, which ships its own icon for each kind
     * of toast.
     */
    private static Toast make(Context context, CharSequence message, int iconRes, int tint, int duration, boolean withIcon) {
        return custom(context, message, context.getDrawable(iconRes), tint, Color.WHITE, duration, withIcon, true);
    }

    public static Toast error(Context context, int messageRes, int duration, boolean withIcon) {
        return error(context, context.getString(messageRes), duration, withIcon);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, android.R.drawable.ic_delete, ERROR, duration, withIcon);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, android.R.drawable.ic_dialog_info, INFO, duration, withIcon);
    }

    public static Toast success(Context context, int messageRes, int duration, boolean withIcon) {
        return success(context, context.getString(messageRes), duration, withIcon);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, android.R.drawable.checkbox_on_background, SUCCESS, duration, withIcon);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, android.R.drawable.ic_dialog_alert, WARNING, duration, withIcon);
    }
}
