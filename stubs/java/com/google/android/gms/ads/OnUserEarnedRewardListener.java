// Stand-in for the Mobile Ads reward listener: told the amount a rewarded ad grants.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    /**
     * Gets only the amount; the real method receives a RewardItem.
     */
    void onUserEarnedReward(int amount);
}
