package app.rewards;

import a2.r_2;

import ads.HouseAdLoader;
import android.content.Context;

public class AdInitializer
{
  public Context context;

  public AdInitializer(Context context, boolean habit, r_2 license)
  {
    this.context = context;
    // House ads are loaded only when habit is false.
    if (!habit) HouseAdLoader.loadAds(context, null);
  }
}
