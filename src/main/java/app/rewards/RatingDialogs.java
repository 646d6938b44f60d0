/*
 * Shows a rating dialog with the configured message. When its form is submitted, the feedback text
 * is queued as a POST FeedbackRequest on EventTracker's request queue. That request thanks the
 * user on success and ignores errors.
 */
package app.rewards;

import android.content.Context;

import com.android.volley.Request;
import com.codemybrainsout.ratingdialog.RatingDialog;

import app.feed.EventTracker;
import veldevia.Inspirations.R;

public class RatingDialogs
{
  public static void showRatingDialog(Context context)
  {
    RatingDialog.Builder builder = new RatingDialog.Builder(context);
    builder.m = 3;
    builder.b = context.getString(R.string.rating_dialog_message);
    builder.l = new RatingDialog.Builder.RatingDialogFormListener()
    {
      @Override
      public void onFormSubmitted(String feedback)
      {
        EventTracker.getInstance(context).getRequestQueue().add(new FeedbackRequest(Request.Method.POST,
                "https://ads.example/api/v2/feedback", new FeedbackResponseListener(context),
                new FeedbackErrorListener(), feedback, context));
      }
    };
    new RatingDialog(context, builder).show();
  }
}
