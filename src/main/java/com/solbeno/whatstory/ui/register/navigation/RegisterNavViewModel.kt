/*
 * Drives a sign-in and sign-up screen through LiveData. One state stream tells the UI what to do
 * next: show or cancel a progress or message dialog, launch a provider login, or navigate. Beside
 * it sit per-field error messages, bound email and password fields, and a flag that switches
 * between the sign-in and sign-up layouts. The Google, Facebook, Twitter and email paths each
 * check connectivity through storage, sign in to Firebase through authManager, and then mostly
 * meet in checkSignedUserId. That method finishes the login for users already in the repository
 * and sends other users to a provider-specific form. getRegisterNavState must run first, because
 * it creates the state LiveData and the Google client that later calls use.
 */
package com.solbeno.whatstory.ui.register.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.transition.TransitionManager
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.DocumentSnapshot
import com.google.gson.Gson
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.PreferencesManager
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.register.models.FacebookUser
import org.json.JSONObject

/**
 * Also serves as the editor-action listener of the password fields, so pressing the keyboard's
 * done key there submits the same email login as the button.
 */
class RegisterNavViewModel(
    private val authManager: AuthManager,
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager
) : ViewModel(), TextView.OnEditorActionListener {

    companion object {
        /**
         * Both Facebook permission names are passed to the LoginButton in openFacebookLoginPage.
         */
        private const val EMAIL = "email"
        private const val PUBLIC_PROFILE = "public_profile"
        /**
         * signIn and signUp both check this bound locally before calling authManager. For example,
         * a 5-character password like "abc12" never reaches Firebase.
         */
        private const val MINIMUM_PASSWORD_LENGTH = 6
    }

    // interacting with views
    private lateinit var _registerNavState: MutableLiveData<RegisterNavState>
    /**
     * Error values are string resource ids, and null means the field shows no error. They are only
     * set through the private setters so the bound fields can clear them.
     */
    private val _emailErrorMessage = MutableLiveData<Int?>(null)
    val emailErrorMessage: LiveData<Int?> = _emailErrorMessage
    private val _passwordErrorMessage = MutableLiveData<Int?>(null)
    val passwordErrorMessage: LiveData<Int?> = _passwordErrorMessage
    private val _conPasswordErrorMessage = MutableLiveData<Int?>(null)
    val conPasswordErrorMessage: LiveData<Int?> = _conPasswordErrorMessage
    /**
     * observeForever also fires once at creation with the initial empty value. Because every error
     * starts as null, that first call changes nothing. After that, any edit clears this field's
     * error, and the null check avoids re-emitting null on every keystroke.
     */
    val email: MutableLiveData<String> = MutableLiveData("").apply {
        observeForever {
            if (_emailErrorMessage.value != null) setEmailErrorMessage(null)
        }
    }
    val password: MutableLiveData<String> = MutableLiveData("").apply {
        observeForever {
            if (_passwordErrorMessage.value != null) setPasswordErrorMessage(null)
        }
    }
    val conPassword: MutableLiveData<String> = MutableLiveData("").apply {
        observeForever {
            if (_conPasswordErrorMessage.value != null) setConPasswordErrorMessage(null)
        }
    }
    /**
     * true shows the sign-in layout and false the sign-up layout. emailLoginBtnClicked reads it to
     * choose between signIn and signUp.
     */
    private val _showSignInLayout: MutableLiveData<Boolean> = MutableLiveData(true)
    val showSignInLayout: LiveData<Boolean>
        get() = _showSignInLayout

    // external clients
    private lateinit var callbackManager: CallbackManager
    /**
     * Built once in getRegisterNavState. onGoogleLoginClicked reads its sign-in intent.
     */
    private lateinit var googleSignInClient: GoogleSignInClient

    /**
     * Initialization happens only on the first call. It signs out any existing session, builds the
     * Google client from this context, and starts the state at RegisterDoNothingState. Later calls
     * return the same LiveData and ignore the context. The click handlers assign _registerNavState
     * without an isInitialized check, so this must be called before any of them.
     */
    fun getRegisterNavState(context: Context): LiveData<RegisterNavState> {
        if (!::_registerNavState.isInitialized) {
            clearLoginData()
            initGoogleSignInClient(context)
            _registerNavState = MutableLiveData(RegisterNavState.RegisterDoNothingState)
        }
        return _registerNavState
    }

    private fun setEmailErrorMessage(msg: Int?) {
        _emailErrorMessage.value = msg
    }

    private fun setPasswordErrorMessage(msg: Int?) {
        _passwordErrorMessage.value = msg
    }

    private fun setConPasswordErrorMessage(msg: Int?) {
        _conPasswordErrorMessage.value = msg
    }

    /**
     * The guard turns a call made before getRegisterNavState into a no-op instead of an
     * uninitialized-property exception.
     */
    fun resetToNothingState() {
        if (::_registerNavState.isInitialized) _registerNavState.value = RegisterNavState.RegisterDoNothingState
    }

    /**
     * Only a logged-in, non-anonymous user with a uid is marked offline in the repository first.
     * Any logged-in user, anonymous or not, is then signed out.
     */
    private fun clearLoginData() {
        if (authManager.isLoggedIn()) {
            val userId = authManager.getUid()
            if (userId != null && !authManager.isAnonymous()) repository.setUserOffline(userId)
            authManager.signOut()
        }
    }

    /**
     * requestIdToken makes the returned account carry the id token that completeLoginWithGoogle
     * needs to build a Firebase credential. requestEmail supplies the email that method also
     * requires.
     */
    private fun initGoogleSignInClient(context: Context) {
        val googleSignInOpt: GoogleSignInOptions = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(context, googleSignInOpt)
    }

    /**
     * Only emits a state holding the sign-in intent; the UI launches it. The chosen account later
     * comes back through completeLoginWithGoogle.
     */
    fun onGoogleLoginClicked() {
        _registerNavState.value = if (storage.isOnline()) {
            RegisterNavState.RegisterOpenGoogleLoginDialogState(googleSignInClient.signInIntent)
        } else RegisterNavState.ShowMessageDialogState(
            title = R.string.gen_network_error_title,
            content = R.string.gen_network_error_content
        )
    }

    fun onMobileNumberLoginClicked() {
        _registerNavState.value = if (storage.isOnline()) {
            RegisterNavState.RegisterNavigateToMobileNumberState
        } else RegisterNavState.ShowMessageDialogState(
            title = R.string.gen_network_error_title,
            content = R.string.gen_network_error_content
        )
    }

    /**
     * The Twitter result must supply a uid, a credential and a profile map. These go into the
     * Twitter form state in case checkSignedUserId finds no stored user. If any of them is null,
     * the session that may have been created is signed out before the error is shown.
     */
    fun onTwitterLoginClicked(context: Context) {
        if (storage.isOnline()) {
            showDialog(R.string.reg_nav_twitter_dialog_title)
            authManager.getTwitterToken(context).addOnSuccessListener {
                val userId = authManager.getUid()
                val witterCredential = it.credential
                val additionalUserInfo = it.additionalUserInfo
                val profile: Map<String, Any>? = additionalUserInfo?.profile
                if (userId != null && witterCredential != null && profile != null) {
                    checkSignedUserId(userId, RegisterNavState.RegisterNavToTwitterUserFormState(witterCredential, profile))
                } else {
                    authManager.signOut()
                    handleGeneralError()
                }
            }.addOnFailureListener {
                handleGeneralError()
            }
        } else showMessage(
            R.string.gen_network_error_title,
            R.string.gen_network_error_content
        )
    }

    /**
     * Forwards the click of the custom Facebook button to the default Facebook LoginButton
     * placed in the same parent layout.
     */
    fun onFacebookCusLoginClicked(view: View) {
        if (storage.isOnline()) {
            // findViewById on the parent only finds the default button when it is a sibling of the
            // clicked view. If it is absent, the safe call makes the click do nothing.
            val parent = view.parent as ViewGroup
            val button = parent.findViewById<LoginButton>(R.id.reg_nav_facebook_def_btn)
            button?.performClick()
        } else _registerNavState.value = RegisterNavState.ShowMessageDialogState(
            title = R.string.gen_network_error_title,
            content = R.string.gen_network_error_content
        )
    }

    /**
     * The emitted state hands the LoginButton to the UI, which is expected to respond by calling
     * openFacebookLoginPage.
     */
    fun onFacebookLoginClicked(loginBtn: View) {
        _registerNavState.value = if (storage.isOnline()) {
            RegisterNavState.RegisterOpenFaceLoginPageState(loginBtn as LoginButton)
        } else RegisterNavState.ShowMessageDialogState(
            title = R.string.gen_network_error_title,
            content = R.string.gen_network_error_content
        )
    }

    fun openFacebookLoginPage(fragment: Fragment, loginBtn: LoginButton) {
        // A new CallbackManager replaces any earlier one on each call, and forwardResultToFacebook
        // then routes activity results to it. Cancel and error callbacks set no state, so neither
        // a dialog nor a message appears in those cases.
        callbackManager = CallbackManager.Factory.create()
        loginBtn.setPermissions(EMAIL, PUBLIC_PROFILE)
        loginBtn.setFragment(fragment)
        loginBtn.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    handleFacebookAccessToken(result.accessToken)
                }
                override fun onCancel() {}
                override fun onError(error: FacebookException) {}
            })
    }

    /**
     * Results that arrive before openFacebookLoginPage has ever run are dropped, because the
     * isInitialized check skips the forward.
     */
    fun forwardResultToFacebook(requestCode: Int, resultCode: Int, data: Intent?) {
        if (::callbackManager.isInitialized)
            callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Both the email and the id token must be present. If either is null, the method returns
     * without showing a dialog or changing state. The token, email and display name are carried
     * into the user form state for new users.
     */
    fun completeLoginWithGoogle(account: GoogleSignInAccount) {
        val userEmail = account.email
        val idToken = account.idToken
        if (userEmail != null && idToken != null) {
            showDialog(R.string.reg_nav_google_dialog_title)
            val googleCredential = GoogleAuthProvider.getCredential(idToken, null)
            loginWithCredential(
                googleCredential,
                RegisterNavState.RegisterNavigateToUserFormState(idToken, userEmail, account.displayName)
            )
        }
    }


    /**
     * Asks the Graph API for the token owner's profile and maps the JSON onto FacebookUser with
     * Gson. If mapping or the credential step throws, the session is signed out and a general
     * error is shown. A null JSON object or a response error shows the error without signing out.
     */
    private fun handleFacebookAccessToken(fbToken: AccessToken) {
        showDialog(R.string.reg_nav_facebook_dialog_title)
        val request: GraphRequest = GraphRequest.newMeRequest(
            fbToken
        ) { jsonObject: JSONObject?, response: GraphResponse? ->
            if (jsonObject != null && response?.error == null) {
                try {
                    val gson = Gson()
                    val fbUser = gson.fromJson(jsonObject.toString(), FacebookUser::class.java)
                    val fbCredential = FacebookAuthProvider.getCredential(fbToken.token)
                    loginWithCredential(
                        fbCredential,
                        RegisterNavState.RegisterNavToFBUserFormState(fbToken.token, fbUser)
                    )
                } catch (e: Exception) {
                    authManager.signOut()
                    handleGeneralError()
                }
            } else handleGeneralError()
        }
        val parameters = Bundle()
        // The fields parameter limits the response to these four values, which are the ones parsed
        // into FacebookUser.
        parameters.putString("fields", "id,first_name,last_name,email")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * Shared by the Google and Facebook paths. A successful task without a uid is treated as a
     * failure and signed out. A failed task goes to handleAuthError, which maps specific Firebase
     * error codes to messages.
     */
    private fun loginWithCredential(
        credential: AuthCredential, navState: RegisterNavState
    ) {
        authManager.signInWithCredential(credential) { task ->
            if (task.isSuccessful) {
                val userId = authManager.getUid()
                if (userId != null) {
                    checkSignedUserId(userId, navState)
                } else {
                    authManager.signOut()
                    handleGeneralError()
                }
            } else handleAuthError(task.exception)
        }
    }

    /**
     * Checks whether the signed in user already passed the sign up process:
     * existing users complete the login, new users are sent to [navState].
     */
    private fun checkSignedUserId(userId: String, navState: RegisterNavState) {
        // The repository lookup by uid decides the branch. If the user document exists, the login
        // data is refreshed and LoginProcessCompletedState is emitted. If the lookup succeeds but
        // no document exists, the given navState is emitted and the Firebase session stays open
        // for the form. If the lookup fails, the user is signed out.
        repository.checkUserId(userId) { task ->
            if (task.isSuccessful) {
                val userSnapshot: DocumentSnapshot = task.result
                if (userSnapshot.exists()) {
                    authManager.getCurrentUserTokenId { tokenTask ->
                        val newTokenId = if (tokenTask.isSuccessful) tokenTask.result else null
                        if (newTokenId != null)
                            repository.updateUserLoginData(newTokenId) {
                                // The notification-token state is written only when a fresh token
                                // was saved. When the token is missing, the update runs without
                                // one and the state is left as it was.
                                PreferencesManager.writeNotificationTkState()
                                cancelDialog()
                                _registerNavState.value = RegisterNavState.LoginProcessCompletedState
                            }
                        else repository.updateUserLoginData {
                            cancelDialog()
                            _registerNavState.value = RegisterNavState.LoginProcessCompletedState
                        }
                    }
                } else {
                    cancelDialog()
                    _registerNavState.value = navState
                }
            } else {
                // Signing out here keeps a half-finished login from surviving a failed repository
                // lookup.
                authManager.signOut()
                handleGeneralError()
            }
        }
    }

    /**
     * Shows a message for a failed sign in with a credential.
     */
    private fun handleAuthError(exception: java.lang.Exception?) {
        // The progress dialog is cancelled before the message is chosen. Only two error codes get
        // their own text; every other exception, including null, gets the general message.
        cancelDialog()
        when {
            exception is FirebaseAuthInvalidUserException && exception.errorCode == "ERROR_USER_DISABLED" ->
                showMessage(
                    R.string.gen_acc_disabled_error_title,
                    R.string.gen_acc_disabled_error_content
                )
            exception is FirebaseAuthUserCollisionException && exception.errorCode == "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL" ->
                showMessage(
                    R.string.gen_error_msg_title,
                    R.string.account_in_use_error_content
                )
            else -> showMessage(
                R.string.gen_error_msg_title,
                R.string.gen_error_msg_content
            )
        }
    }

    /**
     * Click listener for signing in or signing up with an email & password account.
     */
    fun emailLoginBtnClicked(view: View) {
        if (storage.isOnline()) {
            val emailVal = email.value?.trim()?.lowercase()
            val passwordVal = password.value

            // checkEmail runs only on a non-empty email, so an empty email counts as invalid
            // without calling it.
            val validEmailFormat = if (emailVal.isNullOrEmpty()) false else authManager.checkEmail(emailVal)

            if (!emailVal.isNullOrEmpty() && validEmailFormat && !passwordVal.isNullOrEmpty()) {
                if (_showSignInLayout.value == true) signIn(view, emailVal, passwordVal)
                else signUp(emailVal, passwordVal)
            } else {
                // Only one error is set per click, and the email error wins. With a bad email and
                // an empty password, only the email message appears. The confirm field is not
                // checked here; signUp checks it.
                if (emailVal.isNullOrEmpty() || !validEmailFormat)
                    setEmailErrorMessage(R.string.reg_nav_invalid_email_msg)
                else if (passwordVal.isNullOrEmpty()) {
                    setPasswordErrorMessage(R.string.reg_nav_empty_password_msg)
                }
            }
        } else _registerNavState.value = RegisterNavState.ShowMessageDialogState(
            title = R.string.gen_network_error_title,
            content = R.string.gen_network_error_content
        )
    }

    /**
     * A password shorter than the minimum is reported as incorrect rather than too short, and
     * Firebase is not contacted. On success, checkSignedUserId receives the email form state, so a
     * user who authenticates but has no stored document is sent to the form with these
     * credentials.
     */
    private fun signIn(view: View, email: String, password: String) {
        if (password.length >= MINIMUM_PASSWORD_LENGTH) {
            resetErrors()
            showDialog(R.string.reg_nav_email_dialog_title)
            authManager.signInEmailAndPass(email, password) { task ->
                if (task.isSuccessful) {
                    val userId = authManager.getUid()
                    if (userId != null) {
                        checkSignedUserId(userId, RegisterNavState.RegisterNavToEmailPassUserFormState(email, password))
                    } else {
                        authManager.signOut()
                        handleGeneralError()
                    }
                } else {
                    cancelDialog()
                    val exception = task.exception
                    when {
                        exception is FirebaseAuthInvalidUserException -> {
                            // A missing user gets a snackbar that offers the sign-up layout
                            // instead of a dialog. A disabled account gets its own dialog.
                            when (exception.errorCode) {
                                "ERROR_USER_NOT_FOUND" -> {
                                    // offer switching to the sign up layout
                                    showLoginSnack(view)
                                }
                                "ERROR_USER_DISABLED" -> {
                                    showMessage(
                                        R.string.gen_acc_disabled_error_title,
                                        R.string.gen_acc_disabled_error_content
                                    )
                                }
                                else -> showGeneralErrorMsg()
                            }
                        }
                        exception is FirebaseAuthInvalidCredentialsException -> {
                            // Invalid-email and wrong-password errors are shown on the fields
                            // themselves rather than in a dialog.
                            when (exception.errorCode) {
                                "ERROR_INVALID_EMAIL" -> setEmailErrorMessage(R.string.reg_nav_invalid_email_msg)
                                "ERROR_WRONG_PASSWORD" -> setPasswordErrorMessage(R.string.reg_nav_incorrect_password_msg)
                                else -> showGeneralErrorMsg()
                            }
                        }
                        exception is FirebaseAuthUserCollisionException &&
                                exception.errorCode == "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL" ->
                            showMessage(
                                R.string.gen_error_msg_title,
                                R.string.account_in_use_error_content
                            )
                        else -> showGeneralErrorMsg()
                    }
                }
            }
        } else setPasswordErrorMessage(R.string.reg_nav_incorrect_password_msg)
    }

    /**
     * This method only handles the sign up process with Email & Password account.
     */
    private fun signUp(email: String, password: String) {
        // check if password matches confirm password
        val passEqual = password.equals(conPassword.value, false)
        // equals with ignoreCase false is case-sensitive, so "Secret1" and "secret1" do not match.
        // A null confirm value also counts as a mismatch.
        if (password.length >= MINIMUM_PASSWORD_LENGTH && passEqual) {
            resetErrors()
            showDialog(R.string.reg_nav_email_dialog_title)
            // create account and redirect user to User Form
            authManager.signUpEmailAndPass(email, password) { task ->
                if (task.isSuccessful) {
                    val userId = authManager.getUid()
                    if (userId != null) {
                        cancelDialog()
                        _registerNavState.value = RegisterNavState.RegisterNavToEmailPassUserFormState(email, password)
                    } else handleGeneralError()
                } else {
                    cancelDialog()
                    val exception = task.exception
                    when {
                        // A weak password reuses the minimum-length message, the same one the
                        // local check shows.
                        exception is FirebaseAuthWeakPasswordException &&
                        exception.errorCode == "ERROR_WEAK_PASSWORD" -> {
                            setPasswordErrorMessage(R.string.reg_nav_minimum_password_msg)
                        }
                        exception is FirebaseAuthInvalidUserException -> {
                            when (exception.errorCode) {
                                "ERROR_USER_DISABLED" -> {
                                    showMessage(
                                        R.string.gen_acc_disabled_error_title,
                                        R.string.gen_acc_disabled_error_content
                                    )
                                }
                                else -> {
                                    showGeneralErrorMsg()
                                }
                            }
                        }
                        exception is FirebaseAuthInvalidCredentialsException -> {
                            when (exception.errorCode) {
                                "ERROR_INVALID_EMAIL" -> setEmailErrorMessage(R.string.reg_nav_invalid_email_msg)
                                "ERROR_WRONG_PASSWORD" -> setPasswordErrorMessage(R.string.reg_nav_incorrect_password_msg)
                                else -> showGeneralErrorMsg()
                            }
                        }
                        // Only two collision codes are mapped here. The email-in-use case appears
                        // as an error on the email field.
                        exception is FirebaseAuthUserCollisionException -> {
                            // when creating an account
                            when (exception.errorCode) {
                                "ERROR_EMAIL_ALREADY_IN_USE" -> {
                                    setEmailErrorMessage(R.string.reg_nav_taken_email_msg)
                                }
                                "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL" -> {
                                    showMessage(
                                        R.string.gen_error_msg_title,
                                        R.string.account_in_use_error_content
                                    )
                                }
                            }
                        }
                        else -> showGeneralErrorMsg()
                    }
                }
            }
        } else {
            // The length error takes priority. A 4-character password that also mismatches shows
            // only the minimum-length message.
            if (password.length < MINIMUM_PASSWORD_LENGTH)
                setPasswordErrorMessage(R.string.reg_nav_minimum_password_msg)
            else if (!passEqual)
                setConPasswordErrorMessage(R.string.reg_nav_confirm_password_msg)
        }
    }

    /**
     * @param view its parent hosts the snackbar, the action switches the login layout
     */
    private fun showLoginSnack(view: View) {
        // The snackbar is attached to the view's parent. Its action checks the layout flag again,
        // so if the user has already switched to sign-up by then, tapping it does not flip back to
        // sign-in.
        val parent = view.parent as ViewGroup
        Snackbar.make(parent, R.string.reg_nav_no_user_content, Snackbar.LENGTH_LONG)
            .setAction(R.string.reg_nav_sign_up_title) {
                if (_showSignInLayout.value == true) switchLoginUi(view)
            }
            .show()
    }

    fun forgottenPasswordClicked() {
        // Like the other entry points, only navigation is emitted when online. The reset itself
        // happens in whatever screen reacts to the state.
        _registerNavState.value = if (storage.isOnline())
            RegisterNavState.RegisterNavToResetPasswordState else
            RegisterNavState.ShowMessageDialogState(
                title = R.string.gen_network_error_title,
                content = R.string.gen_network_error_content
            )
    }

    /**
     * beginDelayedTransition on the parent animates the visibility changes that observers of
     * showSignInLayout make. The !! relies on the flag starting as true and only ever being
     * assigned its own negation. Errors are cleared so that messages from one layout do not carry
     * over to the other.
     */
    fun switchLoginUi(view: View) {
        (view.parent as? ViewGroup)?.also {
            TransitionManager.beginDelayedTransition(it)
        }
        _showSignInLayout.value = !_showSignInLayout.value!!
        resetErrors()
    }

    private fun resetErrors() {
        setPasswordErrorMessage(null)
        setEmailErrorMessage(null)
        setConPasswordErrorMessage(null)
    }

    /**
     * Two states are set one after another here. Both reach observers that are active at the time.
     * An observer that becomes active later only receives the last value, the message dialog.
     */
    private fun handleGeneralError() {
        cancelDialog()
        showGeneralErrorMsg()
    }

    private fun cancelDialog() {
        // Every success and failure path ends by setting this state, so the UI's progress dialog
        // is closed before the next state is shown.
        _registerNavState.value = RegisterNavState.CancelProgressDialogState
    }

    private fun showGeneralErrorMsg() {
        showMessage(
            R.string.gen_error_msg_title,
            R.string.gen_error_msg_content
        )
    }

    private fun showMessage(title: Int, content: Int) {
        _registerNavState.value = RegisterNavState.ShowMessageDialogState(title, content)
    }

    private fun showDialog(title: Int) {
        // Sets only the title of ShowProgressDialogState; any other arguments keep their defaults.
        _registerNavState.value = RegisterNavState.ShowProgressDialogState(title = title)
    }

    /**
     * The event is handled only when the action id and the view's configured imeOptions are both
     * IME_ACTION_DONE, and only for the two password fields. In that case the keyboard is hidden
     * and the email login runs with that field as the view. Returning true consumes the action.
     * Any other field or action returns false, so the default editor behaviour runs.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            view?.also {
                if (it.imeOptions == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard(it.context, it.windowToken)
                    when (it.id) {
                        R.id.reg_nav_acc_password,
                        R.id.reg_nav_con_acc_password -> {
                            emailLoginBtnClicked(it)
                            handled = true
                        }
                    }
                }
            }
        }
        return handled
    }

    /**
     * The context comes from the edited view. If it is null or the service lookup fails, the cast
     * yields null and the keyboard is left open. Flags 0 hides it regardless of how it was opened.
     */
    private fun hideKeyboard(context: Context?, windowToken: IBinder) {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.also {
            it.hideSoftInputFromWindow(windowToken, 0)
        }
    }
}
