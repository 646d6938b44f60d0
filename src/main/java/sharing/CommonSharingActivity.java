/*
 * Shows no screen: onCreate hands the extra to ShareUtils.share and finishes at once; a missing
 * extra is passed on as null.
 */
package sharing;

import android.app.Activity;
import android.os.Bundle;

import app.feed.ShareUtils;

/**
 * Shares the text given under "contentToShare" through the system chooser, then closes.
 */
public class CommonSharingActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareUtils.share(this, "text", getIntent().getStringExtra("contentToShare"));
        finish();
    }
}
