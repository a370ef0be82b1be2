/*
 * Builds the settings navigation view model from the held repository and storage manager, ignoring
 * which model class is asked for.
 */
package com.solbeno.whatstory.ui.settings.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager

class SettingsNacViewModelFactory(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager
): ViewModelProvider.NewInstanceFactory()
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A SettingsNavViewModel is returned and cast unchecked to T for any requested class.
        @Suppress("UNCHECKED_CAST")
        return SettingsNavViewModel(repository, storage) as T
    }
}
