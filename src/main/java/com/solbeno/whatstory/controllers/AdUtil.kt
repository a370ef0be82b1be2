/*
 * Loads and binds Google Mobile Ads. Banner loading shows the AdView once an ad loads and hides it
 * when loading fails. Interstitials go through an InterstitialAdViewer: prepareInterstitialAdUnit
 * fills its interstitialAd slot asynchronously. setInterstitialAdListener must then be called on
 * the loaded ad, so that dismissing it opens the viewer's pending entranceStory in
 * StoryDetailsActivity, and showing it clears the slot and starts loading the next ad. Native ads
 * are requested per AdStory and bound into that story's own NativeAdView, replacing and destroying
 * any ad the story held before.
 */
package com.solbeno.whatstory.controllers

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.emoji.widget.EmojiTextView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.AdStory
import com.solbeno.whatstory.data.cloud.models.ImageStory
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.TextStory
import com.solbeno.whatstory.data.cloud.models.VideoStory
import com.solbeno.whatstory.ui.story.details.StoryDetailsActivity
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Date

class AdUtil {

    companion object {
        /**
         * A null AdView makes this a no-op. The view starts out with whatever visibility the
         * layout gave it, and only this listener changes it: VISIBLE on load, GONE on failure.
         */
        fun loadBannerAd(ad: AdView?) {
            val adRequest = AdRequest.Builder().build()
            ad?.loadAd(adRequest)
            ad?.adListener = object : AdListener() {
                override fun onAdClicked() {}

                override fun onAdClosed() {}

                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                    super.onAdFailedToLoad(errorCode)
                    ad?.visibility = View.GONE
                }

                override fun onAdOpened() {}

                override fun onAdLoaded() {
                    ad?.visibility = View.VISIBLE
                }
            }
        }

        /**
         * The load is asynchronous, so interstitialAd stays at its previous value until a callback
         * fires. A failure sets it to null, so callers can treat null as meaning no ad is ready to
         * show.
         */
        fun prepareInterstitialAdUnit(context: Context, interstitialAdViewer: InterstitialAdViewer) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context,
                context.getString(R.string.ads_interstitial_story_opening),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        interstitialAdViewer.interstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        interstitialAdViewer.interstitialAd = interstitialAd
                    }
                })

        }

        /**
         * The callback is attached only to the ad held at call time. If none has loaded yet,
         * nothing is attached, so this must run after prepareInterstitialAdUnit succeeds and
         * before the ad is shown.
         */
        fun setInterstitialAdListener(
            context: Context,
            interstitialAdViewer: InterstitialAdViewer
        ) {
            interstitialAdViewer.interstitialAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    }

                    // Opening the story waits until the user closes the ad. With no entranceStory
                    // set, dismissal just returns to the current screen.
                    override fun onAdDismissedFullScreenContent() {
                        interstitialAdViewer.entranceStory?.let { story ->
                            val intent = Intent(context, StoryDetailsActivity::class.java)
                            // The type codes map 0 to VideoStory, 2 to ImageStory and 1 to
                            // TextStory. A type that disagrees with the object's class throws
                            // ClassCastException. Any other code starts the activity without the
                            // "story" extra.
                            when (story.type) {
                                0 -> {
                                    story as VideoStory
                                    intent.putExtra("story", story)
                                }
                                2 -> {
                                    story as ImageStory
                                    intent.putExtra("story", story)
                                }
                                1 -> {
                                    story as TextStory
                                    intent.putExtra("story", story)
                                }
                            }
                            // The story is cleared before the activity starts, so a later
                            // dismissal cannot reopen the same story.
                            interstitialAdViewer.entranceStory = null
                            context.startActivity(intent)
                        }
                    }

                    // Each InterstitialAd can be shown once, so the slot is emptied and a
                    // replacement is requested right away. The replacement has no content callback
                    // until setInterstitialAdListener is called again.
                    override fun onAdShowedFullScreenContent() {
                        interstitialAdViewer.interstitialAd = null
                        prepareInterstitialAdUnit(context, interstitialAdViewer)
                    }
                }
        }

        /**
         * The configuration is global to MobileAds, so it applies to every ad request made after
         * this call.
         */
        fun enableTestDevice(context: Context) {
            // On this device, Google Play services will always return test ad
            // even in production mode.
            val testDeviceIds = listOf(context.getString(R.string.ads_test_device_id))
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
        }

        /**
         * A null context sends no request. Each native ad that arrives is bound to the given
         * story, so a second load for the same AdStory replaces the first.
         */
        fun prepareNativeAdUnit(context: Context?, adStory: AdStory) {
            context?.let {
                val videoOptions = VideoOptions.Builder()
                    .setStartMuted(false)
                    .build()

                val adOptions = NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .build()

                val adLoader = AdLoader.Builder(it, context.getString(R.string.ads_native_stories_local))
                    .forNativeAd { ad: NativeAd -> // Show the ad.
                        displayUnifiedNativeAd(adStory, ad)
                    }
                    .withAdListener(object : AdListener() {
                        // A failure only calls super: the story's adView keeps whatever visibility
                        // it already had.
                        override fun onAdFailedToLoad(errorCode: LoadAdError) {
                            super.onAdFailedToLoad(errorCode)
                        }
                    })
                    .withNativeAdOptions(
                        adOptions
                    )
                    .build()

                adLoader.loadAd(AdRequest.Builder().build())
            }
        }

        /**
         * The story's NativeAdView is reused from ad to ad. Every optional asset therefore has an
         * else branch that clears text or hides views, so values from the previous ad cannot
         * linger. The old ad is destroyed before the new one is stored.
         */
        private fun displayUnifiedNativeAd(story: AdStory, ad: NativeAd) {
            story.ad?.destroy()
            story.ad = ad

            // Assign native ad object to the native view.
            val adView: NativeAdView = story.adView
            val title: EmojiTextView = adView.findViewById(R.id.ad_headline)
            title.text = ad.headline
            adView.headlineView = title

            val description: EmojiTextView = adView.findViewById(R.id.ad_body)
            description.text = ad.body
            adView.bodyView = description
            // The icon's tag holds the width saved when a previous ad had neither an icon nor
            // images. For example, a 48 px width is saved and the icon is collapsed to 0; the next
            // bind puts the width back to 48 before any new image is set.
            val icon: CircleImageView = adView.findViewById(R.id.ad_icon)
            (icon.getTag(R.id.ad_icon) as? Int)?.let { width ->
                icon.layoutParams.width = width
                icon.requestLayout()
            }
            val nativeIcon = ad.icon
            nativeIcon?.let {
                icon.setImageDrawable(ad.icon?.drawable)
            } ?: run {
                // Fall back to the first image, or collapse the icon when there is none
                if (!ad.images.isNullOrEmpty())
                    icon.setImageDrawable(ad.images[0]?.drawable)
                else {
                    icon.setTag(R.id.ad_icon, icon.layoutParams.width)
                    icon.layoutParams.width = 0
                }
            }

            adView.iconView = icon

            val actionButton: MaterialButton = adView.findViewById(R.id.ad_action)
            actionButton.text = ad.callToAction
            adView.callToActionView = actionButton

            // A star rating makes the additional-info row and the rating visible. Without one, the
            // rating is reset and hidden along with the separator dot.
            val adRating: RatingBar = adView.findViewById(R.id.ad_rating)
            ad.starRating?.let { starRating ->
                adView.findViewById<LinearLayout>(R.id.ad_additional_info).visibility = View.VISIBLE
                adRating.visibility = View.VISIBLE
                adRating.rating = starRating.toFloat()
                adView.starRatingView = adRating
            } ?: run {
                adRating.rating = 0.0f
                adRating.visibility = View.GONE
                adView.findViewById<TextView>(R.id.ad_dot).visibility = View.GONE
            }

            val store: TextView = adView.findViewById(R.id.ad_store)
            ad.store?.let { storeText ->
                adView.findViewById<ImageView>(R.id.ad_store_icon).visibility = View.VISIBLE
                store.text = storeText
                adView.storeView = store
            } ?: run {
                adView.findViewById<ImageView>(R.id.ad_store_icon).visibility = View.GONE
                store.text = null
            }

            val price: TextView = adView.findViewById(R.id.ad_price)

            // A blank price counts as absent. The dot is shown only when a rating is also present,
            // so it separates exactly two items.
            ad.price?.takeIf { it.isNotBlank() }?.let { priceText ->
                adView.findViewById<LinearLayout>(R.id.ad_additional_info).visibility = View.VISIBLE
                adView.findViewById<TextView>(R.id.ad_dot).visibility = if (ad.starRating == null) View.GONE else View.VISIBLE
                price.text = priceText
                adView.priceView = price
            } ?: run {
                adView.findViewById<TextView>(R.id.ad_dot).visibility = View.GONE
                price.text = null
            }

            // Earlier branches only ever set the row to VISIBLE, so it has to be hidden explicitly
            // when neither price nor rating exists.
            if ((ad.price == null || ad.price.isNullOrBlank()) && ad.starRating == null)
                adView.findViewById<LinearLayout>(R.id.ad_additional_info).visibility = View.GONE

            val advertiser: MaterialButton = adView.findViewById(R.id.ad_advertiser)
            ad.advertiser?.let { adText ->
                advertiser.text = adText
                adView.advertiserView = advertiser
            } ?: run {
                advertiser.text = null
            }

            // CENTER_CROP fills the media area, cropping images whose ratio differs from the
            // landscape ratio requested in prepareNativeAdUnit.
            val mediaView: MediaView = adView.findViewById(R.id.ad_media)
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            mediaView.setMediaContent(ad.mediaContent)

            adView.mediaView = mediaView

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad. The SDK will populate the adView's MediaView
            // with the media content from this native ad.
            adView.setNativeAd(ad)

            // adDate records the display time in epoch milliseconds.
            adView.visibility = View.VISIBLE
            // Store the timestamp of ad
            story.adDate = Date().time
        }
    }

    /**
     * The screen that shows interstitials implements this. interstitialAd is null while no ad is
     * ready. entranceStory is the story to open once the ad is dismissed.
     */
    interface InterstitialAdViewer {
        var interstitialAd: InterstitialAd?
        var viewedNumber: Int
        var entranceStory: Story?
    }
}
