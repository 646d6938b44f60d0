/*
 * Dialog button listener that finishes UploadActivity whichever button was pressed.
 */
package app.feed;

import android.content.DialogInterface;

import veldevia.Inspirations.UploadActivity;

public final class UploadDismissListener implements DialogInterface.OnClickListener {

    public final UploadActivity activity;

    public UploadDismissListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
