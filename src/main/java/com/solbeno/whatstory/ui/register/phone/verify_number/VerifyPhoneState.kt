/*
 * Defines the closed set of states the phone-verification screen can be put into: singleton
 * objects for payload-free signals such as showing or dismissing progress, and data classes for
 * steps that need data, so a `when` over them can be exhaustive without an else branch.
 */
package com.solbeno.whatstory.ui.register.phone.verify_number

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

sealed class VerifyPhoneState {
    object ShowProgressDialogState : VerifyPhoneState()

    object CancelProgressDialogState : VerifyPhoneState()

    /**
     * The optional fid and action default to null, so a dialog can be requested with only a title
     * and content.
     */
    data class ShowMessageDialogState(
        val title: Int,
        val content: Int,
        val fid: Int? = null,
        val action: Int? = null
    ) : VerifyPhoneState()

    object LoginProcessCompletedState : VerifyPhoneState()

    object DoNothingState : VerifyPhoneState()

    /**
     * Holds every argument for a Firebase phone verification request; resendingToken is nullable
     * because Firebase issues it only after a code has been sent.
     */
    data class VerifyPhoneNumberState(
        val auth: FirebaseAuth,
        val phoneNumber: String,
        val timeoutDuration: Long,
        val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks,
        val resendingToken: PhoneAuthProvider.ForceResendingToken?
    ) : VerifyPhoneState()

    data class OpenUserFormState(
        val number: String,
        val phoneCredential: PhoneAuthCredential
    ) : VerifyPhoneState()
}
