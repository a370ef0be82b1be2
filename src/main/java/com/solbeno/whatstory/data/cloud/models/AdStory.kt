/*
 * A Story that holds a native ad view and asks AdUtil to prepare a native ad for itself when it is
 * created; reading adView asks for a fresh ad once adDate is older than 20 seconds.
 */
package com.solbeno.whatstory.data.cloud.models

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.solbeno.whatstory.controllers.AdUtil
import java.util.Date

class AdStory(
    adView: NativeAdView,
    private val context: Context?
) : Story() {

    var ad: NativeAd? = null

    init {
        AdUtil.prepareNativeAdUnit(context, this)
    }

    private val storedAdView = adView

    var adDate: Long = -1

    val adView: NativeAdView
        get() {
            // An adDate of -1 means no timestamp. For example, an adDate set 25000 ms ago gives 25
            // > 20, so adDate is reset to -1 and one new request is made, with no further requests
            // until adDate is set again.
            if (adDate != -1L && ((Date().time - adDate) / 1000) > 20) {
                adDate = -1
                AdUtil.prepareNativeAdUnit(context, this)
            }
            return storedAdView
        }
}
