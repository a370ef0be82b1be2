package com.solbeno.whatstory.ui.dialog.message

/**
 * a class for different states of the dialog
 */
sealed class MessageDialogState {

    /**
     * Carries the dialog's action, which is -1 when none was given.
     */
    data class OkClickedState(val action: Int) : MessageDialogState()
}
