package com.solbeno.whatstory.ui.register.reset_password

/**
 * Data class or data object that hold the state of the reset password page.
 */
sealed class ResetPasswordState {
    /**
     * Class or object that denotes the state of the reset password page to not show anything.
     */
    object DoNothingState : ResetPasswordState()

    /**
     * Data class that holds information necessary for a message dialog including title and content.
     *
     * @property title an Int resource that represents the title of the message dialog.
     * @property content an Int resource that holds the message to be shown.
     */
    data class ShowMessageDialogState(val title: Int, val content: Int): ResetPasswordState()

    /**
     * Class or object that denotes that the back button has been clicked on the page.
     */
    object BackButtonClickedState: ResetPasswordState()
}
