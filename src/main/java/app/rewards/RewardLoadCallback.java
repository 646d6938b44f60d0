/*
 * Callback attached to a loaded ad that reaches the manager through its owner. c() clears the
 * stored ad, a() loads a new ad for the same ad unit, and errors passed to b are ignored.
 */
package app.rewards;

public class RewardLoadCallback extends k7.g_2
{
    public final RewardedVideoManager.RewardLoadCallbackOwner owner;

    public RewardLoadCallback(RewardedVideoManager.RewardLoadCallbackOwner rewardLoadCallbackOwner)
    {
      owner = rewardLoadCallbackOwner;
    }

    @Override
    public void b(com.google.android.gms.ads.a_2 error)
    {
      // nothing
    }

    @Override
    public void c()
    {
      owner.manager.rewardedAd = null;
    }

    @Override
    public void a()
    {
      owner.manager.loadRewardedAd(owner.adUnitId);
    }
}
