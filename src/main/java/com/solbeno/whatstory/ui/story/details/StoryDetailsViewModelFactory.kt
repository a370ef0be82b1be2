/*
 * Builds the story details view model from the five dependencies given to the factory, whatever
 * class is requested.
 */
package com.solbeno.whatstory.ui.story.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.firebase.DynamicLinksManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider

class StoryDetailsViewModelFactory(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager,
    private val contentProvider: FlamesCloudContentProvider,
    private val authManager: AuthManager,
    private val dynamicLinks: DynamicLinksManager
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never read, and the single StoryDetailsViewModel is cast to T. That is why the
     * unchecked-cast warning is suppressed, and why this factory only yields a usable result when
     * that class is the one asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        StoryDetailsViewModel(
            repository,
            storage,
            contentProvider,
            authManager,
            dynamicLinks
        ) as T

}
