/*
 * Collects the sign-in details chosen during registration and exposes the most recent one as
 * loginData. Each setter builds one LoginData variant, keeps it in a field of that variant's type
 * and then points loginData at it. A later setter therefore replaces loginData, while the earlier
 * variant field keeps its value. The lateinit properties throw if read before any setter has run,
 * so callers can check isLoginDataInit and isPhoneNumberInit first.
 */
package com.solbeno.whatstory.ui.register.container

import androidx.lifecycle.ViewModel
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.PhoneAuthCredential
import com.solbeno.whatstory.ui.register.models.FacebookUser
import com.solbeno.whatstory.ui.register.models.LoginData

class RegisterSharedViewModel : ViewModel() {

    /**
     * Public, with a private setter, and written only by setPhoneNumberLoginData, so it keeps its
     * value after later setter calls change loginData.
     */
    lateinit var phoneNumberLoginData: LoginData.PhoneNumberLoginData
        private set

    lateinit var loginData: LoginData
        private set
    private lateinit var facebookLoginData: LoginData.FacebookLoginData
    private lateinit var twitterLoginData: LoginData.TwitterLoginData
    private lateinit var googleLoginData: LoginData.GoogleLoginData
    private lateinit var emailPassLoginData: LoginData.EmailPasswordLoginData
    private lateinit var phoneLoginData: LoginData.PhoneLoginData


    fun isPhoneNumberInit(): Boolean = this::phoneNumberLoginData.isInitialized

    fun isLoginDataInit(): Boolean = this::loginData.isInitialized

    fun setGoogleLoginData(idToken: String,gmail : String,displayName: String?){
        googleLoginData =  LoginData.GoogleLoginData(idToken,gmail,displayName)
        loginData =  googleLoginData
    }

    fun setEmailPassLoginData(email: String, password: String){
        emailPassLoginData =
            LoginData.EmailPasswordLoginData(email, password)
        loginData =  emailPassLoginData
    }

    fun setTwitterLoginData(credential: AuthCredential,profile: Map<String, Any>){
        twitterLoginData =  LoginData.TwitterLoginData(credential,profile )
        loginData = twitterLoginData
    }

    fun setFacebookLoginData(token: String,fbUser: FacebookUser){
        facebookLoginData =  LoginData.FacebookLoginData(token,fbUser)
        loginData =  facebookLoginData
    }

    /**
     * Unlike setPhoneNumberLoginData, this pairs the number with a PhoneAuthCredential and leaves
     * phoneNumberLoginData unchanged.
     */
    fun setPhoneLoginData(number: String,phoneCredential: PhoneAuthCredential){
        phoneLoginData =  LoginData.PhoneLoginData(number,phoneCredential)
        loginData =  phoneLoginData

    }

    fun setPhoneNumberLoginData(number: String){
        phoneNumberLoginData =  LoginData.PhoneNumberLoginData(number)
        loginData =  phoneNumberLoginData

    }
}
