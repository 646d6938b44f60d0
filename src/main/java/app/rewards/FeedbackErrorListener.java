/*
 * Volley error listener that drops every error, so failed feedback requests show nothing.
 */
package app.rewards;

import com.android.volley.VolleyError;

public class FeedbackErrorListener implements com.android.volley.Response.ErrorListener
{
  @Override
  public void onErrorResponse(VolleyError error)
  {
    // nothing
  }
}
