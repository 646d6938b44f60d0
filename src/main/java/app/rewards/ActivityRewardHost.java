/*
 * Dialog host holding the reward manager and its activity; PremiumContentDialog casts its host to
 * this type to reach both.
 */
package app.rewards;

import android.app.Activity;

import app.dialogs.BaseDialogHost;

public class ActivityRewardHost extends BaseDialogHost
{
  public final RewardedVideoManager manager;
  public final Activity activity;

  public ActivityRewardHost(RewardedVideoManager manager, Activity fa)
  {
    this.manager = manager;
    this.activity = fa;
  }
}
