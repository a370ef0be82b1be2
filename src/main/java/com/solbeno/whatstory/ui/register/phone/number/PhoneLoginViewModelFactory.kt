/*
 * Builds PhoneLoginViewModel from the given context and storage manager for ViewModelProvider. It
 * returns that type for any requested class, so callers must ask for PhoneLoginViewModel.
 */
package com.solbeno.whatstory.ui.register.phone.number

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.storage.cloud.StorageManager

class PhoneLoginViewModelFactory(
    private val context: Context,
    private val storage: StorageManager
) :
    ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PhoneLoginViewModel(context, storage) as T
    }

}
