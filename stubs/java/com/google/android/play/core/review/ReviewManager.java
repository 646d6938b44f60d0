// Stand-in for Play Core's ReviewManager: launches the review flow the store's review info points to.
package com.google.android.play.core.review;

import android.app.Activity;

import xa.f_2;

public class ReviewManager {
    public final f_2 a;

    public ReviewManager(f_2 service) {
        a = service;
    }

    /** Opens the review page; the returned task completes once the flow has been started. */
    public ab.i_2<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        ab.i_2<Void> task = new ab.i_2<>();
        activity.startActivity(info.a);
        task.b(null);
        return task;
    }
}
