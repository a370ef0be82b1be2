/*
 * States the phone login view model emits, each dispatched by the fragment's render;
 * DoNothingState deliberately triggers nothing.
 */
package com.solbeno.whatstory.ui.register.phone.number

sealed class PhoneLoginState {
    data class VerifyPhoneNumberState(val phoneNumber: String) : PhoneLoginState()
    object MenuItemSelectedState : PhoneLoginState()
    object DoNothingState : PhoneLoginState()
    data class ShowMessageDialogState(val title: Int, val content: Int) : PhoneLoginState()
}
