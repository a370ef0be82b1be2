/*
 * Supplies ViewModelProvider with a StoryCreateViewModel built from five dependencies handed to
 * the factory at construction. Every ViewModel it creates shares these same instances.
 */
package com.solbeno.whatstory.ui.story.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.DynamicLinksManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider

class StoryCreateViewModelFactory(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager,
    private val dynamicLinks: DynamicLinksManager,
    private val contentProvider: FlamesCloudContentProvider,
    private val permissions: Permissions
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The modelClass argument is not inspected, so any request yields a StoryCreateViewModel cast
     * to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return StoryCreateViewModel(
            repository,
            storage,
            dynamicLinks,
            contentProvider,
            permissions
        ) as T
    }
}
