package com.solbeno.whatstory.ui.dialog.image_selector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for [ImageSelectorDialogViewModel], which needs the dialog title to be created.
 */
class ImageSelectorDialogViewModelFactory(
    private val title: String
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ImageSelectorDialogViewModel(title) as T
    }
}
