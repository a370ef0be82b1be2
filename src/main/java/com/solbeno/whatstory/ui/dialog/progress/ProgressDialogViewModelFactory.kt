/*
 * Builds a ProgressDialogViewModel from the two stored strings whatever class is requested, so
 * this factory fits only that view model.
 */
package com.solbeno.whatstory.ui.dialog.progress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProgressDialogViewModelFactory(
    private val title: String, private val caption: String
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ProgressDialogViewModel(title, caption) as T
    }
}
