/*
 * Updates the stories screen's page indicator on each selection and, on reaching the sixth page,
 * decides whether to start an in-app review request. Visits are counted in default
 * SharedPreferences under "InspirationsReviewInvokingCounter", and the count only grows while
 * "InspirationsReviewAsked" is false. Every fifth visit triggers the request, and the resulting
 * task is handed to ReviewCompleteListener together with the ReviewManager.
 */
package app.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.viewpager.widget.ViewPager;

import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewManager;

import review.ReviewCompleteListener;
import veldevia.Inspirations.StoriesActivity;

public class StoriesPageListener
        implements ViewPager.OnPageChangeListener {
    /**
     * The activity
     */
    public final StoriesActivity activity;

    /**
     * Reference to the activity to change the page number
     */
    public StoriesPageListener(StoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The indicator is one-based, so position 0 shows 1.
        activity.showPageIndicator(position + 1);

        // Position 5 is the sixth page, since positions start at 0.
        if (position == 5) {
            boolean shouldAskReview = false;
            if (!ShareUtils.getBoolean(activity, "InspirationsReviewAsked", false)) {
                int counter = PreferenceManager.getDefaultSharedPreferences(activity).getInt("InspirationsReviewInvokingCounter", 0);
                counter++;
                SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                prefsEditor.putInt("InspirationsReviewInvokingCounter", counter);
                prefsEditor.apply();
                prefsEditor.commit();
                // Example: a stored 4 becomes 5, and 5 % 5 == 0 asks for a review; 6 to 9 do not,
                // and 10 asks again.
                if (counter % 5 == 0) shouldAskReview = true;
            }

            if (shouldAskReview) {
                // Requests the in-app review flow
                Context applicationContext = activity.getApplicationContext();
                // Falls back to the activity itself when no application context is available.
                Context context = applicationContext == null ? activity : applicationContext;
                ReviewManager manager = new ReviewManager(new xa.f_2(context));
                xa.f_2 reviewService = manager.a;
                p2.s_2 logger = xa.f_2.c;
                logger.d("requestInAppReview (%s)", reviewService.b);
                ab.i_2 task;
                // Both branches leave a task in task, so ReviewCompleteListener is attached the
                // same way either way.
                if (reviewService.a == null) {
                    logger.b("Play Store app is either not installed or not the official version");
                    ReviewException exception = new ReviewException(-1);
                    task = new ab.i_2<>();
                    task.d(exception);
                } else {
                    ab.g_2 taskSource = new ab.g_2<>();
                    reviewService.a.b(new xa.d_2(reviewService, taskSource, taskSource), taskSource);
                    task = taskSource.a;
                }
                // The listener receives the activity and the manager that produced the task.
                task.addOnCompleteListener(new ReviewCompleteListener(activity, manager));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
