/*
 * Creates AboutSettingsViewModel for a ViewModelProvider. It hands the view model the repository,
 * storage, auth and content-provider dependencies given to this factory.
 */
package com.solbeno.whatstory.ui.settings.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider

class AboutSettingsViewModelFactory(private val repository: FlamesCloudRepository,
                                    private val storage: StorageManager,
                                    private val auth: AuthManager,
                                    private val contentProvider: FlamesCloudContentProvider)
    : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so this always builds an AboutSettingsViewModel. The unchecked
        // cast only holds when T is that class or a supertype of it; any other request fails at
        // the caller with a ClassCastException.
        return AboutSettingsViewModel(repository, storage, auth, contentProvider) as T
    }
}
