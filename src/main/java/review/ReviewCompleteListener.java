/*
 * Chains the two review steps: the review-info request ends here, and on success its ReviewInfo
 * launches the flow on the stored activity, with a StoriesLoadListener of kind 1 attached to the
 * flow's task.
 */
package review;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import app.feed.StoriesLoadListener;
import veldevia.Inspirations.StoriesActivity;

/**
 * Told when the in-app review request completes: launches the review flow, whose completion
 * StoriesLoadListener records.
 */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final StoriesActivity activity;
    public final ReviewManager manager;

    public ReviewCompleteListener(StoriesActivity activity, ReviewManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // A failed request (no store app) launches nothing and leaves the review unasked.
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, when it holds the ReviewInfo the flow
            // requires.
            manager.launchReviewFlow(activity, task.getResult()).addOnCompleteListener(new StoriesLoadListener(activity, 1));
        }
    }
}
