/*
 * Builds a UserProfileViewModel from the repository, storage manager, auth manager and uid given
 * at construction. The requested modelClass is not consulted, and the new view model is cast to T
 * unchecked, hence the suppressed warning.
 */
package com.solbeno.whatstory.ui.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.storage.cloud.StorageManager

class UserProfileViewModelFactory(
        private val repository: FlamesCloudRepository,
        private val storage: StorageManager,
        private val auth: AuthManager,
        private val uid: String) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return UserProfileViewModel(repository, storage, auth, uid) as T
    }
}
