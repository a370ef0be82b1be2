// Stand-in for Google Mobile Ads' initialization listener (the callers read no status from it).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
