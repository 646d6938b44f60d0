package app.rewards;

import android.content.Context;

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
      // nothing here
    };
    new z4.c_2(context, builder).show();
  }
}
