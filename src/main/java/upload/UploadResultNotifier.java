/*
 * Reads the isUidEditing flag left by the upload task and branches: success shows a toast and
 * closes the screen, failure shows an error and re-enables both submit buttons so the user can try
 * again.
 */
package upload;

import android.widget.Toast;

import es.dmoral.toasty.Toasty;

import veldevia.Inspirations.UploadActivity;

/**
 * Runs on the main thread after UploadSubmitTask and tells the user how the submission went.
 */
public final class UploadResultNotifier implements Runnable {
    public final UploadActivity activity;

    public UploadResultNotifier(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // UploadSubmitTask leaves isUidEditing true only when the submission went through.
        if (activity.isUidEditing) {
            Toasty.success(activity, "Thank you! Your submission was sent for review.",
                    Toast.LENGTH_LONG, true).show();
            // Closing the screen ends the flow once the submission has been sent.
            activity.finish();
        } else {
            Toasty.error(activity, "Submission failed. Please try again.",
                    Toast.LENGTH_LONG, true).show();
            // The buttons were disabled for the attempt; they come back for a retry.
            activity.submitButton.setEnabled(true);
            activity.topSubmitButton.setEnabled(true);
        }
    }
}
