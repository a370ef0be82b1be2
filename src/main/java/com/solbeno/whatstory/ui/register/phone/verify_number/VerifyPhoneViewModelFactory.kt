/*
 * Hands the lifecycle ViewModelProvider a VerifyPhoneViewModel built from the context, auth
 * manager, repository, storage manager and params this factory was constructed with.
 */
package com.solbeno.whatstory.ui.register.phone.verify_number

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.storage.cloud.StorageManager

class VerifyPhoneViewModelFactory(
    private val context: Context,
    private val authManager: AuthManager,
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager,
    private val params: VerifyPhoneViewModel.Params
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The cast is unchecked because a VerifyPhoneViewModel is returned whatever modelClass asks
     * for, so this factory must only be used to request that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VerifyPhoneViewModel(
            context,
            authManager,
            repository,
            storage,
            params
        ) as T
    }
}
