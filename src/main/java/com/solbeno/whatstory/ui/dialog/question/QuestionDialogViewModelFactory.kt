package com.solbeno.whatstory.ui.dialog.question

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for [QuestionDialogViewModel], which needs the dialog's texts to be created.
 *
 * @param title the title string of the dialog
 * @param content the question asked
 */
class QuestionDialogViewModelFactory(
    private val title: String,
    private val content: String
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return QuestionDialogViewModel(title, content) as T
    }
}
