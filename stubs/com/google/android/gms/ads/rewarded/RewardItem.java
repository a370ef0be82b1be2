// Stand-in for Google Mobile Ads' RewardItem (the callers read nothing from it; none is ever created).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
