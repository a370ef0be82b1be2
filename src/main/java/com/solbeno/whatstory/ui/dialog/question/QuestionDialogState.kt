package com.solbeno.whatstory.ui.dialog.question

/**
 * Outcomes of the dialog's two buttons, as singletons so when checks can be exhaustive.
 */
sealed class QuestionDialogState {
    object YesClickedState : QuestionDialogState()
    object NoClickedState : QuestionDialogState()
}
