/*
 * Represents the details from each sign-in method as one sealed hierarchy, so a when over
 * LoginData can cover every variant without an else branch. Each variant holds only what its own
 * method supplies.
 */
package com.solbeno.whatstory.ui.register.models

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.PhoneAuthCredential

sealed class LoginData {


        data class EmailPasswordLoginData(
            val email: String,
            val password: String
        ) : LoginData()

        data class GoogleLoginData(
            val idToken: String,
            val gmail: String,
            val displayName: String?
        ) : LoginData()

        data class TwitterLoginData(
            val credential: AuthCredential,
            val profile: Map<String, Any>
        ) : LoginData()

        data class FacebookLoginData(
            val token: String,
            val fbUser: FacebookUser
        ) : LoginData()

        data class PhoneLoginData(
            val number: String,
            val phoneCredential: PhoneAuthCredential
        ) : LoginData()

    /**
     * Carries only a number, with no credential, unlike PhoneLoginData.
     */
    data class PhoneNumberLoginData(
        val number: String
    ) : LoginData()
 }
