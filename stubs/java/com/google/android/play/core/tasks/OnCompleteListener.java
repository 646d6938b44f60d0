// Stand-in for Play Core's OnCompleteListener: told when a task completes.
package com.google.android.play.core.tasks;

import review.ReviewTask;

public interface OnCompleteListener<T> {
    void onComplete(ReviewTask<T> task);
}
