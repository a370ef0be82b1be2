/*
 * Shows a privacy policy screen with three link text views, and each link opens its external
 * policy web page through a view intent. onCreate must inflate the layout before initUi runs,
 * because initUi looks up the link views by id.
 */
package com.solbeno.whatstory.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.solbeno.whatstory.R

class PrivacyPolicyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)

        // Must follow setContentView, since findViewById only finds views in the layout that is
        // already inflated.
        initUi()
    }

    private fun initUi() {
        findViewById<TextView>(R.id.play_link).setOnClickListener { openUrl(PLAY_PRIVACY_POLICY) }
        findViewById<TextView>(R.id.ad_mob_link).setOnClickListener { openUrl(AD_MOB_PRIVACY_POLICY) }
        findViewById<TextView>(R.id.firebase_link).setOnClickListener { openUrl(FIREBASE_ANALYTICS_PRIVACY_POLICY) }
    }

    private fun openUrl(urlStr: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlStr)))
    }

    companion object {
        private const val PLAY_PRIVACY_POLICY = "https://www.google.com/policies/privacy/"
        private const val AD_MOB_PRIVACY_POLICY =
            "https://support.google.com/admob/answer/6128543?hl=en"
        private const val FIREBASE_ANALYTICS_PRIVACY_POLICY =
            "https://firebase.google.com/policies/analytics"
    }
}
