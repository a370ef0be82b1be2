/*
 * Robolectric tests of where the app lands at launch, depending on the sign-in state the helpers
 * set up. Nobody signed in, or signed in without a profile, both route to RegistrationActivity,
 * and only a user with a profile reaches MainActivity.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.main.container.MainActivity
import com.solbeno.whatstory.ui.register.container.RegistrationActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Start-up and splash routing: the launcher opens registration or the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val appRule = AppRule()

    @Test
    fun nobodySignedInOpensRegistration() {
        assertTrue(launchApp() is RegistrationActivity)
    }

    @Test
    fun signedInUserWithProfileOpensMain() {
        signUpWithProfile("starter")
        assertTrue(launchApp() is MainActivity)
    }

    @Test
    fun signedInUserWithoutProfileOpensRegistration() {
        // signUp stops before the profile step that signUpWithProfile adds.
        signUp("noprofile")
        assertTrue(launchApp() is RegistrationActivity)
    }
}
