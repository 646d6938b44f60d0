/*
 * Volley string request that sends user feedback as form fields. Volley calls getParams when it
 * builds the body. getParams adds the app id and language from HouseAdLoader's static fields, the
 * feedback text, and the installed version code. The caller supplies the method, URL and both
 * listeners.
 */
package app.rewards;

import android.content.Context;
import android.content.pm.PackageManager;

import ads.HouseAdLoader;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class FeedbackRequest extends StringRequest
{
  public final String message;
  public final Context context;

  public FeedbackRequest(
          int getOrPost,
          String url,
          com.android.volley.Response.Listener<String> listener,
          com.android.volley.Response.ErrorListener errorListener,
          String message,
          Context context)
  {
    super(getOrPost, url, listener, errorListener);
    this.message = message;
    this.context = context;
  }

  @Override
  public Map<String, String> getParams()
  {
    Map<String, String> params = new HashMap<>();
    params.put("appId", HouseAdLoader.appId);
    params.put("language", HouseAdLoader.language);
    params.put("message", message);
    try
    {
      // If the package lookup throws NameNotFoundException, only the version field is left out and
      // the other three fields are still sent.
      params.put(
              "version", 
              "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
    }
    catch (PackageManager.NameNotFoundException nnfe)
    {
      // Do nothing
    }
    return params;
  }
}
