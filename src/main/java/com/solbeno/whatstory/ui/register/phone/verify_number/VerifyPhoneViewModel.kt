/*
 * Drives the phone-code verification step of registration. It emits a state asking the observer to
 * start Firebase phone verification, runs a 60-second countdown, and signs the user in with the
 * auto-retrieved or typed code. getVerifyPhoneState must be called first, because it creates the
 * lateinit state LiveData that every callback and completion step writes to, and its first call
 * also sends the request and starts the timer. The verification callbacks store the verification
 * ID and resend token and stop the timer. completeWithPhoneNumber then checks connectivity and the
 * code, signs in, and either updates login data for a known user or opens the user form for a new
 * one.
 */
package com.solbeno.whatstory.ui.register.phone.verify_number

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.PreferencesManager
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Also acts as the code field's editor-action listener, so pressing Done on the keyboard submits
 * the code through the same path as the proceed button.
 */
class VerifyPhoneViewModel(
    private val context: Context,
    private val authManager: AuthManager,
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager,
    params: Params,
) : ViewModel(),
    TextView.OnEditorActionListener {
    data class Params(
        val phoneNumber: String
    )

    // Declare live data
    private val _phoneNumber = MutableLiveData(params.phoneNumber)
    val phoneNumber: LiveData<String> = _phoneNumber
    /**
     * Created lazily in getVerifyPhoneState; any write before that call throws
     * UninitializedPropertyAccessException, so resend or proceed must not run before the state is
     * first requested.
     */
    private lateinit var _verifyPhoneState: MutableLiveData<VerifyPhoneState>
    /**
     * Starts as the full countdown text, for example "60" followed by the plural seconds string,
     * before any tick has run.
     */
    private val _timer: MutableLiveData<String> =
        MutableLiveData("$TIMEOUT_DURATION ${context.getString(R.string.verify_phone_seconds)}")
    val timer: LiveData<String> = _timer
    /**
     * Enables the timer button. It is turned off while a sign-in attempt is running and turned
     * back on at the end of every success and failure branch.
     */
    private val _isTimerEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val isTimerEnabled: LiveData<Boolean> = _isTimerEnabled
    private val _showTimerProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    private val _timerIcon: MutableLiveData<Int?> = MutableLiveData(null)
    private val _timerProgress: MutableLiveData<Int> = MutableLiveData(TIMEOUT_DURATION.toInt())
    val timerProgress: LiveData<Int> = _timerProgress
    private val _isResendEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val isResendEnabled: LiveData<Boolean> = _isResendEnabled
    /**
     * Holds a string resource ID for an inline code error; null means no error is shown.
     */
    private val _codeErrorMessage: MutableLiveData<Int?> = MutableLiveData(null)
    val codeErrorMessage: LiveData<Int?> = _codeErrorMessage

    /**
     * Mutable and public so the view can write the typed code into it, and so
     * onVerificationCompleted can fill in an auto-retrieved SMS code.
     */
    val verificationCode: MutableLiveData<String> = MutableLiveData()

    // Declare variables
    private var isCodeReceived = false
    /**
     * Set by onCodeSent; remains null until the first code is sent, and completeWithPhoneNumber
     * refuses to build a credential without it.
     */
    private var verificationId: String? = null

    // Declare dependencies
    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    /**
     * Marks that stopTimer has already run for the current countdown. The callbacks check it so
     * the timer is stopped only once, and the countdown loop checks it to exit early.
     */
    private var stop = false
    private var timerJob: Job? = null
    private val auth = FirebaseAuth.getInstance()

    // TODO: ----> Init block

    init {
        // Any change to the entered code clears a shown code error, so a "wrong code" message
        // disappears as soon as the user edits the field.
        verificationCode.observeForever {
            if (_codeErrorMessage.value != null) {
                _codeErrorMessage.value = null
            }
        }
    }

    // TODO: ----> UI interaction

    fun getVerifyPhoneState(): LiveData<VerifyPhoneState> {

        // The first call sets the app language on FirebaseAuth, requests the code and starts the
        // countdown; later calls return the same LiveData without sending another request.
        if (::_verifyPhoneState.isInitialized.not()) {
            _verifyPhoneState = MutableLiveData()
            // First initial run
            auth.useAppLanguage()

            requestVerifyingCode()

            // Start the timer
            startTimer()
        }

        return _verifyPhoneState
    }

    /**
     * Does nothing before the state LiveData exists, so calling it early does not throw.
     */
    fun resetToNothingState() {
        if (::_verifyPhoneState.isInitialized)
            _verifyPhoneState.value = VerifyPhoneState.DoNothingState
    }

    fun getShowTimerProgress(): LiveData<Boolean> {
        return _showTimerProgress
    }

    fun getTimerIcon(): LiveData<Int?> {
        return _timerIcon
    }

    fun onResendCodeClicked() {

        // Request verifying code.
        requestVerifyingCode()

        // Start timer
        startTimer()
    }

    /**
     * If no code has been received (the timer ran out or verification failed), proceeding sends a
     * new code request instead of attempting sign-in.
     */
    fun onProceedClicked() {

        if (isCodeReceived)
            completeWithPhoneNumber(verificationCode.value, phoneNumber.value, verificationId)
        else
            onResendCodeClicked()
    }

    // TODO: ----> Private sections

    /**
     * Firebase methods
     */
    private fun requestVerifyingCode() {

        val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks =
            object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                // Fires when the code is retrieved or verified without user input. It puts the SMS
                // code in the field, marks the code as received and, if a code is present, signs
                // in right away with the stored verificationId. If onCodeSent has not stored an ID
                // yet, completion shows an error message instead.
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {

                    val smsCode = credential.smsCode
                    verificationCode.value = smsCode

                    if (!stop) // stopTimer() is one-time done
                        stopTimer()
                    if (!smsCode.isNullOrEmpty())
                        completeWithPhoneNumber(credential.smsCode, phoneNumber.value, verificationId)
                }

                override fun onVerificationFailed(e: FirebaseException) {

                    // Only invalid-credential and too-many-requests failures produce a dialog;
                    // both the message branch and the silent branch still stop the timer as "not
                    // received", which turns the timer text into the resend prompt.
                    if (e is FirebaseAuthInvalidCredentialsException)
                        _verifyPhoneState.value = VerifyPhoneState.ShowMessageDialogState(
                            R.string.gen_error_msg_title,
                            R.string.gen_error_msg_content,
                        )
                    else if (e is FirebaseTooManyRequestsException)
                        showMessage(
                            R.string.unavailable_error_title,
                            R.string.unavailable_phone_error_content,
                            R.id.reg_navigation_fragment,
                            1,
                        )
                    if (!stop) // stopTimer() is one-time done
                        stopTimer(false)
                }

                // Firebase calls this once the SMS is sent; stopping the timer here marks the code
                // as received, so proceed and Done now attempt sign-in.
                override fun onCodeSent(
                    verificationId: String,
                    token: PhoneAuthProvider.ForceResendingToken,
                ) {
                    // Save verification ID and resending token so we can use them later
                    this@VerifyPhoneViewModel.verificationId = verificationId
                    resendToken = token

                    if (!stop) // stopTimer() is one-time done
                        stopTimer()
                }
            }

        // Load the phone number
        phoneNumber.value?.run {
            // The request itself is not started here. The emitted state carries the auth instance,
            // the number, a 60-second timeout, the callbacks and any resend token for the observer
            // to act on.
            _verifyPhoneState.value = VerifyPhoneState.VerifyPhoneNumberState(
                auth,
                this,
                60L,
                callbacks,
                resendToken,
            )

            // The resend token is passed on once and then cleared; a later resend carries a token
            // only if onCodeSent has stored a new one.
            resendToken = null
        }
    }

    /**
     * Timer methods
     */
    private fun startTimer() {

        // Resets the guard and the received flag so the callbacks of the new request can stop this
        // countdown.
        stop = false
        isCodeReceived = false

        _isTimerEnabled.value = false
        _isResendEnabled.value = false

        setTimerIcon(null)

        _showTimerProgress.value = true
        _timerProgress.value = TIMEOUT_DURATION.toInt()

        // Cancels any previous countdown so two loops never decrement the same progress value.
        timerJob?.cancel()
        timerJob = viewModelScope.launch(Dispatchers.Default) {
            do {
                // LiveData.value may only be set on the main thread, so each tick is posted to
                // Main while the loop and delay run on Default.
                launch(Dispatchers.Main) {
                    if (!stop) {
                        // Example: progress 60 becomes 59 and the text reads "59" plus the plural
                        // string; at 1 the singular string is used; reaching 0 stops the timer as
                        // "not received".
                        _timerProgress.value = (_timerProgress.value!! - 1)
                        _timer.value = "${_timerProgress.value} ${context.getString(
                            if (_timerProgress.value!! > 1)
                                R.string.verify_phone_seconds
                            else
                                R.string.verify_phone_second
                        )}"

                        if (_timerProgress.value == 0)
                            stopTimer(false)
                    }
                }
                delay(SECOND)

            } while (_timerProgress.value != 0 && _timerProgress.value != null && !stop)
        }
    }

    /**
     * Sets stop first so the running loop ends after its current delay. A received code clears the
     * text and shows a check icon; otherwise the text becomes the resend label. Both the timer and
     * resend buttons are enabled in either case.
     */
    private fun stopTimer(codeReceived: Boolean = true,) {
        stop = true
        isCodeReceived = codeReceived
        _showTimerProgress.value = false
        if (codeReceived) {
            _timer.value = ""
            setTimerIcon(R.drawable.ic_check_white_24dp)
        } else _timer.value = context.getString(R.string.resend_code)
        _isTimerEnabled.value = true
        _isResendEnabled.value = true
    }

    /**
     * DataBinding-related methods
     */
    private fun setTimerIcon(icon: Int?) {
        _timerIcon.value = icon
    }


    /**
     * Register-related methods
     */
    private fun completeWithPhoneNumber(
        code: String?,
        phone: String?,
        vid: String?,
    ) {

        // Disable the timer button until the process finishes
        _isTimerEnabled.value = false

        // Check if the user connects to the internet
        if (!storage.isOnline()) {
            showMessage(R.string.gen_network_error_title, R.string.gen_network_error_content)

            _isTimerEnabled.value = true
            return
        }

        // Proceed the process once all necessary data exist
        if (vid != null && code != null && code.length >= 6 && phone != null) {

            try {
                // Show progress dialog
                _verifyPhoneState.value = VerifyPhoneState.ShowProgressDialogState

                // getCredential can throw IllegalArgumentException, which is caught below and
                // reported as a wrong code.
                val credential = PhoneAuthProvider.getCredential(vid, code)

                // Sign in the user with authentication credentials
                authManager.signInWithCredential(credential) { task ->

                    if (task.isSuccessful) {

                        // Get the user ID
                        val uid = authManager.getUid()

                        // Check if the user ID is null to proceed the process
                        if (uid != null) {
                            // After sign-in, the user ID is checked in the repository to decide
                            // whether this is a returning user or a new registration.
                            repository.checkUserId(uid) { checkUserTask ->

                                if (checkUserTask.isSuccessful) {

                                    // Check if the user has already an existing account in our app
                                    if (checkUserTask.result.exists()) {

                                        // Update token ID and last login time for the user
                                        authManager.getCurrentUserTokenId { tokenIdTask ->

                                            val tokenId =
                                                if (tokenIdTask.isSuccessful) tokenIdTask.result
                                                else null

                                            if (tokenId != null)
                                                // With a token, login data is updated with it and
                                                // the notification token state is written to
                                                // preferences; without one, login data is updated
                                                // without a token and no preference is written.
                                                repository.updateUserLoginData(tokenId) {
                                                    _isTimerEnabled.value = true

                                                    PreferencesManager.writeNotificationTkState()

                                                    cancelDialog()

                                                    _verifyPhoneState.value =
                                                        VerifyPhoneState.LoginProcessCompletedState
                                                }

                                            else
                                                repository.updateUserLoginData {
                                                    _isTimerEnabled.value = true

                                                    cancelDialog()

                                                    _verifyPhoneState.value =
                                                        VerifyPhoneState.LoginProcessCompletedState
                                                }
                                        }

                                    } else {

                                        // Cancel progress dialog
                                        cancelDialog()

                                        // Open the user form
                                        _verifyPhoneState.value =
                                            VerifyPhoneState.OpenUserFormState(phone, credential)

                                        // Enable the timer
                                        _isTimerEnabled.value = true
                                    }

                                } else {
                                    // If the user lookup fails, the just-created Firebase session
                                    // is signed out so that no half-registered login remains.
                                    authManager.signOut()
                                    handleGeneralError()
                                }

                            }
                        } else {
                            handleGeneralError()
                            authManager.signOut()
                        }
                    } else {
                        // Cancel progress dialog
                        _verifyPhoneState.value = VerifyPhoneState.CancelProgressDialogState

                        // Maps Firebase error codes to messages: a disabled account and a
                        // credential already used elsewhere get their own dialogs, an invalid
                        // verification code becomes the inline wrong-code error, and everything
                        // else gets the generic dialog.
                        when (val exception = task.exception) {
                            is FirebaseAuthInvalidUserException ->
                                if (exception.errorCode == "ERROR_USER_DISABLED")
                                    showMessage(
                                        R.string.gen_acc_disabled_error_title,
                                        R.string.gen_acc_disabled_error_content
                                    )
                                else
                                    showMessage(
                                        R.string.gen_error_msg_title,
                                        R.string.gen_error_msg_content
                                    )
                            is FirebaseAuthInvalidCredentialsException -> {
                                if (exception.errorCode == "ERROR_INVALID_VERIFICATION_CODE")
                                    _codeErrorMessage.value = R.string.wrong_code
                                // The SMS verification code used to create the phone
                                // auth credential is invalid.
                                else
                                    showMessage(
                                        R.string.gen_error_msg_title,
                                        R.string.gen_error_msg_content
                                    )
                            }
                            is FirebaseAuthUserCollisionException -> {
                                if (exception.errorCode == "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL") {
                                    // The account linked with the credentials has been
                                    // used previously to create a new account.
                                    showMessage(
                                        R.string.gen_error_msg_title,
                                        R.string.account_in_use_error_content
                                    )
                                } else
                                    showMessage(
                                        R.string.gen_error_msg_title,
                                        R.string.gen_error_msg_content
                                    )
                            }
                            else ->
                                showMessage(
                                    R.string.gen_error_msg_title,
                                    R.string.gen_error_msg_content
                                )
                        }
                        // Re-enables the timer button after any sign-in failure so the user can
                        // request a new code.
                        _isTimerEnabled.value = true
                    }
                }
            } catch (e: IllegalArgumentException) {
                _codeErrorMessage.value = R.string.wrong_code
                _isTimerEnabled.value = true
                authManager.signOut()
            }
        } else {
            // Code problems take priority: a short or missing code shows the inline error, and
            // only with a valid code does a missing ID or phone number raise the dialog pointing
            // at the registration navigation fragment.
            if (code == null || code.length < 6)
                _codeErrorMessage.value = R.string.wrong_code
            else if (vid == null || phone == null)
                showMessage(
                    R.string.gen_error_msg_title,
                    R.string.gen_error_msg_content,
                    R.id.reg_navigation_fragment,
                    0,
                )

            _isTimerEnabled.value = true
        }
    }

    /**
     * Shared failure path for the lookup steps: closes the progress dialog, shows the generic
     * error dialog and re-enables the timer button.
     */
    private fun handleGeneralError() {

        // Cancel progress dialog
        cancelDialog()

        // Show message dialog
        showMessage(
            R.string.gen_error_msg_title,
            R.string.gen_error_msg_content,
        )

        // Enable the timer
        _isTimerEnabled.value = true
    }

    private fun cancelDialog() {
        _verifyPhoneState.value = VerifyPhoneState.CancelProgressDialogState
    }

    /**
     * fid and action are optional; when they are given they travel inside the dialog state to the
     * observer.
     */
    private fun showMessage(
        title: Int,
        content: Int,
        fid: Int? = null,
        action: Int? = null,
    ) {
        _verifyPhoneState.value = VerifyPhoneState.ShowMessageDialogState(
            title,
            content,
            fid,
            action
        )
    }

    companion object {
        /**
         * Countdown length in seconds; it is also the starting value of the progress bar and the
         * first timer text.
         */
        private const val TIMEOUT_DURATION = 60L
        /**
         * Delay between countdown ticks, in milliseconds.
         */
        private const val SECOND = 1000L
    }

    // TODO: <---- Keyboard-related method

    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {

        // Only IME_ACTION_DONE is consumed. It hides the keyboard and submits the code when one
        // has been received; otherwise it just returns true and does nothing more.
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                // Hide the keyboard
                val inputManager = v?.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                inputManager.hideSoftInputFromWindow(v.windowToken, 0)

                // Proceed with the entered code
                if (isCodeReceived)
                    completeWithPhoneNumber(
                        verificationCode.value,
                        phoneNumber.value,
                        verificationId,
                    )
                return true
            }
            else -> return false
        }
    }
}
