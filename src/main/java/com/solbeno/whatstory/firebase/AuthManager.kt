/*
 * Wraps a single FirebaseAuth instance for signing in, signing up, profile updates and sign-out.
 * Every query reads currentUser at call time, so answers follow the latest sign-in state. The
 * asynchronous operations start a Firebase Task and pass the finished Task to the caller's lambda,
 * which must check success itself. signOut picks its path from the user's state: anonymous users
 * are deleted and signed out, and users with a Facebook provider are also logged out of the
 * Facebook SDK.
 */
package com.solbeno.whatstory.firebase

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Patterns
import com.facebook.login.LoginManager
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.messaging.FirebaseMessaging

class AuthManager {

    private val authInstance: FirebaseAuth = FirebaseAuth.getInstance()

    private fun getUser(): FirebaseUser? {
        return authInstance.currentUser
    }

    fun getUid(): String? {
        return getUser()?.uid
    }

    @get:JvmName("uidProperty")
    val uid: String? get() = getUid()

    fun getDisplayName(): String? {
        return getUser()?.displayName
    }

    fun isLoggedIn(): Boolean {
        return getUser() != null
    }

    fun isAnonymous(): Boolean {
        // Comparing with true turns the null from a missing user into false.
        return getUser()?.isAnonymous == true
    }

    private fun isLoginWithFacebook(): Boolean {
        val user = getUser()
        if (user != null) {
            // Checks the provider IDs linked to the account; returns false when there is no user
            // or no provider data.
            return user.providerData?.map { it.providerId }?.contains("facebook.com") == true
        }
        return false
    }

    /**
     * Does nothing when no user is signed in.
     */
    fun signOut() {
        if (isLoggedIn()) {
            if (isAnonymous()) {
                signOutAndDelete()
            }  else {
                if (isLoginWithFacebook()) {
                    // Ends the Facebook SDK session as well as the Firebase one.
                    LoginManager.getInstance().logOut()
                    authInstance.signOut()
                }  else {
                    authInstance.signOut()
                }
            }
        }
    }

    fun getTwitterToken(context: Context): Task<AuthResult> {
        val builder = OAuthProvider.newBuilder("twitter.com")
        // The context must be an Activity, or the cast throws ClassCastException; the returned
        // Task completes when the twitter.com OAuth flow finishes.
        return authInstance.startActivityForSignInWithProvider(context as Activity, builder.build())
    }

    private fun signOutAndDelete() {
        // The delete Task is started and signOut runs right after it, without waiting for that
        // Task's result.
        getUser()?.delete()
        authInstance.signOut()
    }

    fun setUserData(
        displayName: String,
        imageUri: Uri? = null,
        onCompleteListener: ((Task<Void>) -> Unit)
    ) {
        val userProfileChangeRequest =
            UserProfileChangeRequest.Builder()
                .setDisplayName(
                    if (displayName.equals(DEFAULT_DISPLAY_NAME, true))
                        "$displayName"
                    else
                        displayName
                )
        // The photo is set only when a Uri is given, so otherwise the current photo stays as it
        // is.
        if (imageUri != null) {
            userProfileChangeRequest.setPhotoUri(imageUri)
        }
        // With no signed-in user, no update is sent and onCompleteListener is never called.
        getUser()?.updateProfile(userProfileChangeRequest.build())?.addOnCompleteListener {
            onCompleteListener(it)
        }
    }

    fun signInAnonymously(listener: (Task<AuthResult>) -> Unit) {
        authInstance.signInAnonymously().addOnCompleteListener { listener(it) }
    }

    fun signUpEmailAndPass(
        email: String,
        password: String,
        listener: (Task<AuthResult>) -> Unit
    ) {
        authInstance.createUserWithEmailAndPassword(email, password).addOnCompleteListener {
            listener(it)
        }
    }

    fun signInEmailAndPass(
        email: String,
        password: String,
        listener: (Task<AuthResult>) -> Unit
    ) {
        authInstance.signInWithEmailAndPassword(email, password).addOnCompleteListener {
            listener(it)
        }
    }

    fun signInWithCredential(
        credential: AuthCredential,
        listener: (Task<AuthResult>) -> Unit
    ) {
        authInstance.signInWithCredential(credential).addOnCompleteListener { listener(it) }
    }

    fun getCurrentUserTokenId(
        listener: (Task<String>) -> Unit
    ) {
        // Reads the Firebase Cloud Messaging registration token, not an authentication token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { listener(it) }
    }

    fun checkEmail(email: String): Boolean {
        // Uses Android's EMAIL_ADDRESS pattern; matches() requires the whole string to fit it.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun resetPassword(email: String, listener: (Task<Void>) -> Unit) {
        authInstance.sendPasswordResetEmail(email).addOnCompleteListener { listener(it) }
    }



    /**
     * DEFAULT_DISPLAY_NAME is compared case-insensitively in setUserData; the rest are string
     * constants named after Firebase Auth error codes.
     */
    companion object{
        const val DEFAULT_DISPLAY_NAME = "Anonymous"
        const val ERROR_WEAK_PASSWORD = "ERROR_WEAK_PASSWORD"
        const val ERROR_INVALID_EMAIL = "ERROR_INVALID_EMAIL"
        const val ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL = "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL"
        const val ERROR_EMAIL_ALREADY_IN_USE = "ERROR_EMAIL_ALREADY_IN_USE"
        const val ERROR_WRONG_PASSWORD = "ERROR_WRONG_PASSWORD"
        const val ERROR_INVALID_VERIFICATION_CODE = "ERROR_INVALID_VERIFICATION_CODE"
        const val ERROR_USER_DISABLED = "ERROR_USER_DISABLED"
        const val ERROR_USER_NOT_FOUND = "ERROR_USER_NOT_FOUND"
    }
}
