package review;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;

import app.feed.StoriesLoadListener;
import veldevia.Inspirations.StoriesActivity;

/**
 * Told when the in-app review request completes: launches the review flow, whose completion
 * StoriesLoadListener records.
 */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final StoriesActivity activity;
    public final xa.b_2 manager;

    public ReviewCompleteListener(StoriesActivity activity, xa.b_2 manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onComplete(ReviewTask<ReviewInfo> task) {
        // A failed request (no store app) launches nothing and leaves the review unasked.
        if (task.isSuccessful()) {
            manager.launchReviewFlow(activity, task.getResult()).a(new StoriesLoadListener(activity, 1));
        }
    }
}
