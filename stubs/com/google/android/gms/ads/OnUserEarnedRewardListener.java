// Stand-in for Google Mobile Ads' reward listener (never called: no rewarded ad ever loads, so no reward is granted).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
