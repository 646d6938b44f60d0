package app.rewards;

import a2.r_2;

import ads.HouseAdLoader;
import android.content.Context;

public class AdInitializer
{
  public Context context;

  public AdInitializer(Context context, boolean skipHouseAds, r_2 pagerAdapter)
  {
    this.context = context;
    // House ads are loaded only when skipHouseAds is false.
    if (!skipHouseAds) HouseAdLoader.loadAds(context, null);
  }
}
