/*
 * Builds RegisterNavViewModel from the auth, repository and storage dependencies given to the
 * factory, for use with ViewModelProvider.
 */
package com.solbeno.whatstory.ui.register.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.storage.cloud.StorageManager

class RegisterNavViewModelFactory(
    private val authManager: AuthManager,
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always returns RegisterNavViewModel through an unchecked cast, so it
     * must only be asked for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RegisterNavViewModel(authManager, repository, storage) as T
}
