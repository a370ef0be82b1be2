/*
 * Builds a CollectionsListViewModel from the given repository and storage whatever class is
 * requested. The unchecked cast only holds when that class is asked for.
 */
package com.solbeno.whatstory.ui.main.collections

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager

@Suppress("UNCHECKED_CAST")
class CollectionsListViewModelFactory(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CollectionsListViewModel(repository, storage) as T
}
