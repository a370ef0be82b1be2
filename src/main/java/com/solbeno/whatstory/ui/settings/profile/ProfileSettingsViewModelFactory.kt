/*
 * Builds a ProfileSettingsViewModel from the repository, auth, storage and content provider
 * dependencies passed to its constructor, for a ViewModelProvider to use.
 */
package com.solbeno.whatstory.ui.settings.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider

class ProfileSettingsViewModelFactory (
    private val repository: FlamesCloudRepository,
    private val authManager: AuthManager,
    private val storageManager: StorageManager,
    private val contentProvider: FlamesCloudContentProvider
) : ViewModelProvider.NewInstanceFactory(){

    /**
     * Ignores modelClass and returns a new ProfileSettingsViewModel on each call, cast unchecked
     * to T, so callers must ask this factory only for ProfileSettingsViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ProfileSettingsViewModel(
            repository, authManager, storageManager, contentProvider
        ) as T
    }

}
