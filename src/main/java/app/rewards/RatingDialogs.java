package app.rewards;

import android.content.Context;

import com.android.volley.Request;

import app.feed.EventTracker;
import veldevia.Inspirations.R;

public class RatingDialogs
{
  /**
   * Shows the rating dialog with the app's rating message.
   */
  public static void showRatingDialog(Context context)
  {
    z4.c_2.a_2 builder = new z4.c_2.a_2(context);
    builder.m = 3;
    builder.b = context.getString(R.string.rating_dialog_message);
    builder.l = new z4.c_2.a_2.a_3()
    {
      @Override
      public void a(String feedback)
      {
        EventTracker.getInstance(context).getRequestQueue().add(new FeedbackRequest(Request.Method.POST,
                "https://ads.example/api/v2/feedback", new FeedbackResponseListener(context),
                new FeedbackErrorListener(), feedback, context));
      }
    };
    new z4.c_2(context, builder).show();
  }
}
