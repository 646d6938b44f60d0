/*
 * Adapts a plain Runnable to a dialog dismiss listener, running the stored action each time the
 * dialog is dismissed.
 */
package app.ads;

import android.content.DialogInterface;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public class DismissListener implements DialogInterface.OnDismissListener {
    public final Runnable onDismissAction;

    public DismissListener(MaxFullscreenAdImpl impl, Runnable action) {

        this.onDismissAction = action;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        onDismissAction.run();
    }
}
