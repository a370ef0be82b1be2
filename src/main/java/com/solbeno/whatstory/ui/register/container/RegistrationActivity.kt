/*
 * Shows the registration layout and lets the current navigation destination handle a back press
 * before the activity's default back behaviour runs.
 */
package com.solbeno.whatstory.ui.register.container

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.solbeno.whatstory.R
import com.solbeno.whatstory.fragments.OnBackPressedListener

class RegistrationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Destinations are children of the NavHostFragment, so the visible one is looked up in its
        // child manager. A null at either step falls through to the default back handling.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.reg_navigation_fragment) as? NavHostFragment
        val fragment = navHostFragment?.childFragmentManager?.findFragmentById(R.id.reg_navigation_fragment)

        // Let the current destination consume the back press first
        if (fragment is OnBackPressedListener) {
            // A false result means the fragment did not consume the press, so the activity's
            // default handling runs.
            if (!fragment.handleOnBackPressed())
               super.onBackPressed()
        }
        else super.onBackPressed()
    }
}
