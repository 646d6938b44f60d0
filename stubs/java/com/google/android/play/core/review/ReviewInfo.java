// Stand-in for Play Core's ReviewInfo: the Intent that opens the store's review page for this app.
package com.google.android.play.core.review;

import android.content.Intent;

public class ReviewInfo {
    public final Intent a;

    public ReviewInfo(Intent intent) {
        a = intent;
    }
}
