package com.solbeno.whatstory.ui.dialog.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for the View Model [MessageDialogViewModel], needs in order to initialize the view model with the data
 *
 * @param title the title string of the dialog
 * @param content the content string of the dialog
 * @param action the action of the dialog
 */
class MessageDialogViewModelFactory(
    private val title: String,
    private val content: String,
    private val action: Int
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored. Every request returns a MessageDialogViewModel built from the given
     * title, content and action.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MessageDialogViewModel(title, content, action) as T
    }
}
