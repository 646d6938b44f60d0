/*
 * Volley success listener that ignores the response body and shows a success toast thanking the
 * user, using the context it was built with.
 */
package app.rewards;

import android.content.Context;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public class FeedbackResponseListener implements com.android.volley.Response.Listener<String>
{
  public final Context context;

  public FeedbackResponseListener(Context context)
  {
    this.context = context;
  }

  @Override
  public void onResponse(String response)
  {
    Toasty.success(
                  context, 
                  "Thank you for the feedback!", 
                  Toast.LENGTH_SHORT, true)
              .show();
  }
}
