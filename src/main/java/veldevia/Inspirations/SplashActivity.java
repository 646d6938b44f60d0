/*
 * Start screen that picks the next screen and closes itself: the first-launch preferences screen
 * while the first-run flag is still true, otherwise the main activity. The saved flag is read only
 * while the in-memory ShareUtils flag is true, and the value read is copied to AppConfig.
 */
package veldevia.Inspirations;

import android.content.Intent;
import android.os.Bundle;

import base.BaseActivity;

import app.feed.AppConfig;
import app.feed.ShareUtils;

public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if(ShareUtils.firstRun) {
            // The default is true, so a fresh install with nothing saved counts as a first run.
            ShareUtils.firstRun =
                    ShareUtils.getBoolean(this, "InspirationsFirstRun", true);

            AppConfig.firstRun = ShareUtils.firstRun;
        }

        if (ShareUtils.firstRun)
            startActivity(
                    new Intent(this, FirstLaunchPreferenceActivity.class));
        else {
            startActivity(
                    new Intent(this, MainActivity.class));
        }

        // finish removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
