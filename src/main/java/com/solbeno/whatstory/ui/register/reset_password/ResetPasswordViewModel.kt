package com.solbeno.whatstory.ui.register.reset_password

import android.app.Activity
import android.content.Context
import android.os.IBinder
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.provider.reset_password.ResetPasswordProvider
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.internal.exceptions.RequestedItemNotFoundException
import com.solbeno.whatstory.storage.cloud.StorageManager
import java.util.Locale

/**
 * Allows the reset password page to retain state and handle the logic of
 * the fragment
 *
 * @property auth an instance of an AuthManager class that carries out authorization and
 * authentication services of the application.
 * @property repository an instance of a FlamesCloudRepository class that fetches items such as users
 * that resides in the cloud database.
 * @property storage an local instance of the StorageManager class that deals with reading and
 * writing files regardless of internet connection to the local device.
 * @property resetProvider an ResetPasswordProvider class that saves time stamps whenever a user
 * takes action to reset password to help question to allow resetting of password.
 */
class ResetPasswordViewModel internal constructor(
    private val auth: AuthManager, private val repository: FlamesCloudRepository,
    private val storage: StorageManager, private val resetProvider: ResetPasswordProvider,
) : ViewModel(), TextView.OnEditorActionListener {
    
    /**
     * Companion object that holds any constant values for the class
     */
    companion object {
        /**
         * 1000 ms × 60 × 2 = 120,000 ms. The L suffix makes the product a Long.
         */
        private const val RESET_TIME_LIMIT = 1000 * 60 * 2L // Two min.
    }

    /**
     * Back up field for the ResetPasswordState live data
     */
    private lateinit var _resetPasswordState: MutableLiveData<ResetPasswordState>
    /**
     * Live data that keeps track of any message that will be shown in the email edit text
     *
     * The message will only show if data is not null
     */
    private val _emailErrorMessage = MutableLiveData<Int?>(null)
    val emailErrorMessage: LiveData<Int?>
        get() = _emailErrorMessage
    /**
     * Live data that keeps track of what the string that the user types in the email text
     */
    val email = MutableLiveData("")
    /**
     * Back up field for the showing the loading ui live data.
     */
    private val _showLoadingUi = MutableLiveData(false)
    val showLoadingUi: LiveData<Boolean>
        get() = _showLoadingUi

    init {
        // Any time email is changed, set error message to null to denote
        // there is no error
        email.observeForever {
            // observeForever delivers the current value at once, which starts out as "", so this
            // runs at construction. The null check avoids emitting a null that is already set.
            if (_emailErrorMessage.value != null) {
                setEmailErrorMessage(null)
            }
        }
    }

    /**
     * ResetPasswordState live data that denotes the state of the reset password page.
     *
     * This live data is initialized to denote ResetPasswordState.DoNothingState
     * if the live data has not been initialized before the call.
     *
     * @return LiveData class that extends the ResetPasswordState to be observed for any changes to
     * the instance of the ResetPasswordState live data.
     */
    val resetPasswordState: LiveData<ResetPasswordState>
    get() {
        // showMessage and onBackClicked write the backing field directly, so this getter must be
        // read first. The fragment reads it in initUi.
        if (!(this::_resetPasswordState.isInitialized)) {
            _resetPasswordState = MutableLiveData(ResetPasswordState.DoNothingState)
        }

        return _resetPasswordState
    }

    /**
     * Function that resets live data that indicators the state of the ui live data.
     *
     * This function is performed when the user has finished an action and
     * indications of the action is not needed anymore.
     */
    fun resetToNothingState() {
        // Before the first read there is nothing to reset, and the getter creates the data in
        // DoNothingState.
        if (this::_resetPasswordState.isInitialized) {
            _resetPasswordState.value = ResetPasswordState.DoNothingState
        }

    }

    /**
     * Sets to the live data that denotes the corresponding error message to the email edit text.
     *
     * @param msg the nullable Int resource that represents the error message to show the user on
     * the email edit text or null to denote that there is no error.
     */
    internal fun setEmailErrorMessage(msg: Int?) {
        this._emailErrorMessage.value = msg
    }

    /**
     * Allows or disallows the loading ui to show on the page or not
     *
     * @param display indicates whether or not to show the loading ui.
     */
    internal fun displayLoadingUi(display: Boolean = true) {
        this._showLoadingUi.value = display
    }

    /**
     * Function that gets fired when the reset password btn is clicked. Will check and see if data specified
     * by the user is valid. If so, will communicate with provider to reset password to firebase.
     */
    fun resetPasswordBtnClicked() {
        // When offline, no request is made and the email is not checked.
        if (storage.isOnline()) {
            // Get email from live data and makes sure it is a valid email
            val email = email.value?.trim()?.lowercase(Locale.ROOT)
            // Blank input is rejected before checkEmail is called, and it gets the same
            // invalid-email message.
            if (!(email.isNullOrEmpty()) && auth.checkEmail(email)) {
                try {
                    // If user has waited for the time specified in RESET_TIME_LIMIT,
                    // start the process of resetting password
                    if (resetProvider.isEmailDateExceededTimeLimit(email, RESET_TIME_LIMIT)) {
                        startResetPassword(email)
                    } else {
                        showMessage(R.string.reset_password_time_limit_msg_title,
                            R.string.reset_password_time_limit_msg_content)
                    }
                } catch (e: RequestedItemNotFoundException) {
                    // If no time stamps can be found for the email specified,
                    // start the reset password process.
                    startResetPassword(email)
                }
            } else {
                // Show message that data is invalid
                setEmailErrorMessage(R.string.reg_nav_invalid_email_msg)
            }
        } else {
            // User has no internet, show a no internet message.
            showMessage(R.string.gen_network_error_title,
                R.string.gen_network_error_content)
        }
    }

    /**
     * Starts the reset password process
     *
     * @param email the String that represents the email to be used to reset password.
     */
    private fun startResetPassword(email: String) {
        displayLoadingUi()

        // Sign in user anonymously before using the services of firebase.
        auth.signInAnonymously {
            if (it.isSuccessful) {
                repository.checkUserEmail(email) { userTask ->
                    // Check if the task of getting user's information is successful
                    if (userTask.isSuccessful) {
                        // Make sure that there exists a user who has the email that
                        // they wish to reset password for
                        if (!userTask.result.isEmpty) {
                            // Users with given email exists, start reset password process
                            auth.resetPassword(email) { task ->
                                onResetPasswordResult(task, email)
                            }
                        } else {
                            // User list is empty, no such user
                            setEmailErrorMessage(R.string.reg_nav_no_user_content)
                            displayLoadingUi(false)
                        }
                    } else {
                        // Some error occurred
                        showGeneralErrorMsg()
                        displayLoadingUi(false)
                    }

                    // Sign out temporary sign in so that user maintains their status of
                    // not being signed in
                    auth.signOut()
                }
            } else {
                // Some error occurred
                showGeneralErrorMsg()
                displayLoadingUi(false)
            }
        }
    }

    /**
     * Function that gets fired when the task of reset password to server of firebase is complete
     * to see any errors that occurred during the process, if so.
     */
    internal fun onResetPasswordResult(task: Task<Void>, email: String) {
        // Loading is hidden before any outcome is shown, so every branch below leaves it off.
        displayLoadingUi(false)
        if (task.isSuccessful) {
            // Task was successful, add when reset password has occurred
            // and show message
            resetProvider.setEmailDate(email)
            showMessage(R.string.reset_password_success_msg_title,
                R.string.reset_password_success_msg_content)
        } else {
            // Handle exceptions in order to show users correct messages when error occurs.
            val exception = task.exception
            if (exception is FirebaseAuthInvalidUserException) {
                // User-not-found is shown inline on the email field instead of in a dialog, the
                // same way as the empty lookup result.
                when (exception.errorCode) {
                    "ERROR_USER_DISABLED" -> {
                        showMessage(R.string.gen_acc_disabled_error_title,
                            R.string.gen_acc_disabled_error_content)
                    }
                    "ERROR_USER_NOT_FOUND" -> {
                        setEmailErrorMessage(R.string.reg_nav_no_user_content)
                    }
                    else -> {
                        showGeneralErrorMsg()
                    }
                }
            } else if (exception is FirebaseAuthInvalidCredentialsException) {
                // Only an invalid email format gets a field message. Other credential errors fall
                // back to the general dialog.
                if (exception.errorCode == "ERROR_INVALID_EMAIL") {
                    setEmailErrorMessage(R.string.reg_nav_invalid_email_msg)
                } else {
                    showGeneralErrorMsg()
                }
            } else {
                showGeneralErrorMsg()
            }
        }
    }

    /**
     * Shows a general message
     */
    internal fun showGeneralErrorMsg() {
        showMessage(R.string.gen_error_msg_title,
            R.string.gen_error_msg_content)
    }

    /**
     * Shows a message to user in a dialog box on screen
     *
     * @param title the Int resource id of the string to set as the title message.
     * @param content the Int resource id of the string to be set as the content of the message.
     */
    private fun showMessage(title: Int, content: Int) {
        this._resetPasswordState.value = ResetPasswordState.ShowMessageDialogState(title, content)
    }

    /**
     * Function that is fired whenever the back button clicked is clicked
     */
    fun onBackClicked() {
        this._resetPasswordState.value = ResetPasswordState.BackButtonClickedState
    }

    /**
     * Function that gets fired whenever the bottom right key on the keyboard is clicked,
     *
     * @param v the TextView instance that holds the view that has the bottom key was selected.
     * @param actionId the Int id of the key for the keyboard.
     * @param event the nullable KeyEvent instance.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Both the action and the view's imeOptions must be Done. The keyboard is hidden for any
        // such view, but only the email field submits. Returning false leaves the key to default
        // handling.
        return if (actionId == EditorInfo.IME_ACTION_DONE && v != null && v.imeOptions == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard(v.context, v.windowToken)
            if (v.id == R.id.reset_password_email) {
                resetPasswordBtnClicked()
                true
            } else false
        } else {
            false
        }
    }

    /**
     * Function to hide keyboard from view
     *
     * @param context the nullable Context class from the current view.
     * @param windowToken the IBinder instance that holds data on where to hide the keyboard
     * from.
     */
    private fun hideKeyboard(context: Context?, windowToken: IBinder) {
        val imm: InputMethodManager? =
            context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }
}
