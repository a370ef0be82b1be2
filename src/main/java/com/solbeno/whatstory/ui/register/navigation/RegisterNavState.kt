/*
 * Defines the closed set of navigation and dialog states for the register flow, so a `when` over
 * RegisterNavState must cover every subclass or fall back to else. Cases that carry data hold what
 * the next screen or dialog needs, while the object cases are singletons and compare by identity.
 */
package com.solbeno.whatstory.ui.register.navigation

import android.content.Intent
import com.facebook.login.widget.LoginButton
import com.google.firebase.auth.AuthCredential
import com.solbeno.whatstory.ui.register.models.FacebookUser

sealed class RegisterNavState {
    object RegisterDoNothingState : RegisterNavState()
    data class ShowMessageDialogState(val title: Int, val content: Int) : RegisterNavState()
    data class RegisterOpenGoogleLoginDialogState(val googleSignInIntent: Intent) : RegisterNavState()
    /**
     * Holds a live LoginButton view, so this state keeps a reference to that widget.
     */
    data class RegisterOpenFaceLoginPageState(val loginBtn: LoginButton) : RegisterNavState()

    /**
     * displayName is nullable, so receivers must handle a missing name.
     */
    data class RegisterNavigateToUserFormState(val idToken: String, val gmail: String, val displayName: String?) : RegisterNavState()
    data class RegisterNavToFBUserFormState(val token: String, val fbUser: FacebookUser) : RegisterNavState()
    data class RegisterNavToTwitterUserFormState(val credential: AuthCredential, val profile: Map<String, Any>) : RegisterNavState()
    data class RegisterNavToEmailPassUserFormState(val email: String, val password: String) : RegisterNavState()
    object RegisterNavigateToMobileNumberState : RegisterNavState()
    object RegisterNavToResetPasswordState : RegisterNavState()

    data class ShowProgressDialogState(val title: Int) : RegisterNavState()
    object CancelProgressDialogState : RegisterNavState()

    object LoginProcessCompletedState : RegisterNavState()
}
