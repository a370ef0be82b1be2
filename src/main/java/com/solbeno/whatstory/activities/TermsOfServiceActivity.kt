package com.solbeno.whatstory.activities

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.solbeno.whatstory.R

/**
 * Shows the terms of service. The terms refer to the privacy policy, so its link opens
 * PrivacyPolicyActivity.
 */
class TermsOfServiceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_of_service)

        initUi()
    }

    private fun initUi() {
        // The layout must contain terms_privacy_link, or findViewById returns null and the call
        // fails.
        findViewById<TextView>(R.id.terms_privacy_link).setOnClickListener {
            startActivity(Intent(this, PrivacyPolicyActivity::class.java))
        }
    }
}
