/*
 * Builds a market details link from the running package name, so it always points at the installed
 * app's own page; when no app can handle the link, the tap does nothing.
 */
package update;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import veldevia.Inspirations.MainActivity;

/**
 * The "Update" action of the update-available bar: opens this app's store page.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public UpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException exception) {
            // No store app can open the page
        }
    }
}
