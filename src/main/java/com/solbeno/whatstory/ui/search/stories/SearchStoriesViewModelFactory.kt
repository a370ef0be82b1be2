/*
 * Gives ViewModelProvider a SearchStoriesViewModel built from the injected repository and storage,
 * casting it to whatever modelClass was requested.
 */
package com.solbeno.whatstory.ui.search.stories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager

class SearchStoriesViewModelFactory(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SearchStoriesViewModel(repository,storage) as T
}
