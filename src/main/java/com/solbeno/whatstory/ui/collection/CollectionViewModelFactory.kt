/*
 * Builds CollectionViewModel with the repository, storage and collection given here, because the
 * default factory cannot pass constructor arguments.
 */
package com.solbeno.whatstory.ui.collection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.data.cloud.models.StoriesCollection
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager

class CollectionViewModelFactory internal constructor(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager,
    private val collection: StoriesCollection
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked, so any requested class receives a CollectionViewModel.
        return CollectionViewModel(repository, storage, collection) as T
    }
}
