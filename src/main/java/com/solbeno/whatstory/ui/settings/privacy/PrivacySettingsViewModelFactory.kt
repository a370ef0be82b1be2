/*
 * Builds PrivacySettingsViewModel instances for a ViewModelProvider, passing in the repository and
 * storage manager given to this factory.
 */
package com.solbeno.whatstory.ui.settings.privacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager

class PrivacySettingsViewModelFactory(private val repository: FlamesCloudRepository
                                      , private val storage: StorageManager) : ViewModelProvider.NewInstanceFactory(){
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call makes a new view model from the same two dependencies, whatever modelClass is
        // requested.
        return PrivacySettingsViewModel(repository, storage) as T
    }
}
