/*
 * Keeps the currently loaded rewarded ad and a map of activation times restored from preferences.
 * The constructor reads the stored JSON and drops entries more than 30 days old. loadRewardedAd
 * installs a request configuration, builds a request and starts a load whose
 * RewardLoadCallbackOwner stores the result in rewardedAd or clears it. The stored ad then gets a
 * RewardLoadCallback that can clear the field or call loadRewardedAd again. PremiumContentDialog
 * reads rewardedAd and listener directly, so both are shared state.
 */
package app.rewards;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.ads.id_2;
import com.google.android.gms.internal.ads.qd_2;
import com.google.android.gms.internal.ads.y6_2;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import k7.l_2;

import t8.bd_2;
import t8.nd_2;
import t8.od_2;
import t8.sl;

public class RewardedVideoManager
{
  public Context context;
  public Listener listener;
  public x7.b_2 rewardedAd;
  /**
   * Stays empty when nothing is stored or when the stored JSON fails to parse.
   */
  public Map<String, Date> activations = new HashMap<>();
  public String status = "";

  public interface Listener
  {
    // nothing here right now
  }

  public RewardedVideoManager(Context context, Listener listener)
  {
    this.context = context;
    this.listener = listener;
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    String serializedString = preferences.getString("RewardedVideoActivations", null);
    if (serializedString != null)
    {
      try
      {
        // The TypeToken subclass keeps the generic Map<String, Date> type, so Gson builds a map
        // with Date values.
        Type type = new ActivationsTypeToken(this).getType();
        activations = new Gson().fromJson(serializedString, type);
      }
      catch (Exception e) { /* ignore */ }
    }
    // Remove activations older than 30 days
    Iterator<Map.Entry<String, Date>> it = activations.entrySet().iterator();
    Date now = new Date();
    while (it.hasNext())
    {
      Map.Entry<String, Date> entry = it.next();
      long timeMs = entry.getValue().getTime();
      // The window is computed in long milliseconds because 30 * 24 * 3600 * 1000 = 2,592,000,000,
      // which exceeds the int range. An entry from 31 days ago lies past that window and is
      // removed.
      if (now.after(new Date(timeMs + 30L * 24 * 3600 * 1000)))
      {
        // Removing through the iterator avoids ConcurrentModificationException while walking the
        // entry set.
        it.remove();
      }
    }
  }

  public void loadRewardedAd(String adUnitId)
  {
    List<String> testDeviceIds = new ArrayList<String>();
    // The test device list passed here is empty; the one ID string below goes into the request
    // builder instead.
    l_2 requestConfiguration = new l_2(-1, -1, null, testDeviceIds);
    y6_2 adsSettings = y6_2.a();
    Objects.requireNonNull(adsSettings);
    // Field f is replaced while holding the lock on field b, so other code that synchronizes on b
    // sees either the old or the new configuration.
    synchronized (adsSettings.b) {
      l_2 requestConfiguration2 = adsSettings.f;
      adsSettings.f = requestConfiguration;
      if (adsSettings.c != null) {
        Objects.requireNonNull(requestConfiguration2);
      }
    }
    nd_2 builder = new nd_2();
    builder.d.add("YOUR_TEST_DEVICE_ID");
    od_2 adRequest = new od_2(builder);
    Context context = this.context;
    RewardLoadCallbackOwner loadCallback = new RewardLoadCallbackOwner(this, adUnitId);
    // A null context or adUnitId is rejected here with the given message, before any loader is
    // created.
    com.google.android.gms.common.internal.i_2.i(context, "Context cannot be null.");
    com.google.android.gms.common.internal.i_2.i(adUnitId, "AdUnitId cannot be null.");
    qd_2 adLoader = new qd_2(context, adUnitId);
    try {
      id_2 remoteLoader = adLoader.a;
      // When the loader's field a is null, nothing is requested and loadCallback is never used, so
      // rewardedAd keeps its value.
      if (remoteLoader != null) {
        remoteLoader.B1(bd_2.a.a(adLoader.b, adRequest), new sl(loadCallback, adLoader));
      }
    } catch (RemoteException e) {
      n.b_2.l("#007 Could not call remote method.", e);
    }
  }

  /**
   * Pairs the manager with the ad unit, so later callbacks can store the result and reload the
   * same unit.
   */
  static class RewardLoadCallbackOwner extends x7.c_2
  {
    final RewardedVideoManager manager;
    final String adUnitId;

    RewardLoadCallbackOwner(RewardedVideoManager manager, String adUnitId)
    {
      this.manager = manager;
      this.adUnitId = adUnitId;
    }

    @Override
    public void a(com.google.android.gms.ads.e_2 adError)
    {
      // A failed load clears the stored ad, so the dialog falls back to its try-again message.
      manager.rewardedAd = null;
    }

    @Override
    public void b(Object ad)
    {
      // The loaded object is cast to x7.b_2 and replaces any earlier ad. It then receives a
      // RewardLoadCallback tied to this owner, which can later clear it or reload the same ad
      // unit.
      x7.b_2 rad = (x7.b_2) ad;
      manager.rewardedAd = rad;
      rad.a(new RewardLoadCallback(this));
    }
  }
}
