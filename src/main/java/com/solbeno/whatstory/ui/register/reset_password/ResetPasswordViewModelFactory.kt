/*
 * Builds the reset-password view model for a ViewModelProvider by passing it the four dependencies
 * this factory was constructed with, since the default factory could not supply constructor
 * arguments.
 */
package com.solbeno.whatstory.ui.register.reset_password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.data.provider.reset_password.ResetPasswordProvider
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.storage.cloud.StorageManager

class ResetPasswordViewModelFactory(
    private val auth: AuthManager,
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager,
    private val resetProvider: ResetPasswordProvider
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not consulted, so each call builds a new ResetPasswordViewModel and casts it
     * to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ResetPasswordViewModel(
            auth, repository, storage, resetProvider
        ) as T
    }
}
