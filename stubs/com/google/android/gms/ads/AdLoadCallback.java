// Stand-in for Google Mobile Ads' AdLoadCallback: result of a full-screen ad load (here always a failure).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
