/*
 * The two screens the splash view model can send the user to.
 */
package com.solbeno.whatstory.ui.splash

sealed class SplashState{
    object OpenMainActivityState: SplashState()
    object OpenRegistrationState: SplashState()
}
